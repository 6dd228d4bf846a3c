package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import java.io.Serializable

/**
 * Must stay Serializable: Guarantee holds a list of these and is Serializable.
 */
data class GuaranteeEvent(var maximumCeiling: Int? = null, var name: String? = null) : Serializable
