package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * A guarantee of the contract as the insurance screens show it; action is a
 * GarantieActionType.value (declare a disaster, or a number to call).
 */
data class Garantie(
    var nom: String? = null,
    var icone: String? = null,
    var plafondMessage: String? = null,
    var description: String? = null,
    var action: String? = null,
    var evenements: List<Evenement> = emptyList(),
    var exclusions: List<Exclusion> = emptyList(),
    var informationsUtiles: List<String> = emptyList()
)
