package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * A services pack's label and its cgvUrl; both may be null.
 */
data class PackServices(var libelle: String? = null, var cgvUrl: String? = null)
