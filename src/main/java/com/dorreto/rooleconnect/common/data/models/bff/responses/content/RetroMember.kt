package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * The member's figures of the yearly retrospective.
 */
data class RetroMember(var distance: Double? = null, var tripsCount: Int? = null, var score: Double? = null)
