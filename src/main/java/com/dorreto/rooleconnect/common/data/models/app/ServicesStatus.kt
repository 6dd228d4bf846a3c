package com.dorreto.rooleconnect.common.data.models.app

/**
 * Overall state of the connected services.
 */
enum class ServicesStatus { ALL_GOODS, NEED_ATTENTION, WARNINGS }
