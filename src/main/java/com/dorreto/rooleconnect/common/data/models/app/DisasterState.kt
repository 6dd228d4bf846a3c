package com.dorreto.rooleconnect.common.data.models.app

/**
 * State of a disaster file.
 */
enum class DisasterState { IN_PROGRESS, TERMINATED }
