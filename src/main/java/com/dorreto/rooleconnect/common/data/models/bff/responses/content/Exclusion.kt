package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * What a guarantee does not cover.
 */
data class Exclusion(var titre: String? = null, var descriptions: List<String> = emptyList())
