/*
 * Resiliation reason with nullable id and label; retention defaults to false.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

data class ResiliationReason(
    var id: String? = null,
    var label: String? = null,
    var retention: Boolean = false
)
