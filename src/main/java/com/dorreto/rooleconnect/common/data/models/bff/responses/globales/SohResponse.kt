/*
 * Mutable response model holding two flags, both false until set.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

data class SohResponse(
    var isEligible: Boolean = false,
    var isActive: Boolean = false
)
