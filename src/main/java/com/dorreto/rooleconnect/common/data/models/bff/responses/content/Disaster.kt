package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * A disaster declared by the member, with the guarantee files it opened.
 */
data class Disaster(
    var dateEvenement: Date? = null,
    var typeEvenement: TypeEvenement? = null,
    var dossiersGaranties: List<GuaranteeFile> = emptyList()
)

/**
 * Both are nullable, so an event type may come without an icon or a name.
 */
data class TypeEvenement(var icone: String? = null, var nom: String? = null)
