package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * The community's figures of the yearly retrospective.
 */
data class RetroCommunity(var distance: Double? = null, var membersCount: Int? = null, var score: Double? = null)
