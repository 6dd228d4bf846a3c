package com.dorreto.rooleconnect.common.data.models.app

/**
 * Steps of the features tour.
 */
enum class FeaturesTourStepType { HomeTuto }
