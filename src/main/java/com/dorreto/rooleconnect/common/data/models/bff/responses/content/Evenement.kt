package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * An event a guarantee covers, with its ceiling.
 */
data class Evenement(var icone: String? = null, var titre: String? = null, var plafondMessage: String? = null, var description: String? = null)
