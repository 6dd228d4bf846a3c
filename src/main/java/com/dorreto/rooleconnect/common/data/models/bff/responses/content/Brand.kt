package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Both are nullable, so a brand may lack a name or a logo.
 */
data class Brand(var name: String? = null, var logo: String? = null)
