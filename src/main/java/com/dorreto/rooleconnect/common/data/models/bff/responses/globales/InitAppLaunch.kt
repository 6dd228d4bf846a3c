package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Phone numbers and settings the app reads at launch; each may be null.
 */
data class InitAppLaunch(
    var dorretoAdvisorNumber: String? = null,
    var repairAssistanceNumber: String? = null,
    var repairAssistanceNumberDomTom: String? = null,
    var termsAndConditionsVersion: Int? = null,
    var applicationRefreshRate: Int? = null
)
