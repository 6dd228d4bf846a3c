/*
 * Response model with an optional integer code and text, both null by default.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class PaymentStatus(
    val code: Int? = null,
    val valeur: String? = null
)
