package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import java.io.Serializable

/**
 * A guarantee of the contract (passed as a navigation argument).
 */
data class Guarantee(
    var label: String? = null,
    var description: String? = null,
    var code: String? = null,
    var maximumCeiling: Int? = null,
    var events: List<GuaranteeEvent>? = null
) : Serializable
