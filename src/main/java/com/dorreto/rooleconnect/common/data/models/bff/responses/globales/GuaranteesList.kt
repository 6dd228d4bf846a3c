package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * The contract's guarantees, by group.
 */
data class GuaranteesList(var guaranteesGroups: List<GuaranteesGroup>? = null)

/**
 * A named group of guarantees; both fields may be null.
 */
data class GuaranteesGroup(var label: String? = null, var guarantees: List<Guarantee>? = null)
