package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * A legal text, either the terms or the privacy policy, with its version.
 */
data class InitLegales(var title: String? = null, var content: String? = null, var version: Int? = null)
