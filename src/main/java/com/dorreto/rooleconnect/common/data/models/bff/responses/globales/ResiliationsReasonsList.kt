/*
 * Wraps the resiliation reasons; the list is null, not empty, when unset.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

data class ResiliationsReasonsList(
    var reasons: List<ResiliationReason>? = null
)
