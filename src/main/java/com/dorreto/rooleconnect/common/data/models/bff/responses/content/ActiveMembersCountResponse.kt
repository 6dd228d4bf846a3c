/*
 * kotlinx-serializable response with one required active members count; decoding fails if that
 * field is absent.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import kotlinx.serialization.Serializable

@Serializable
data class ActiveMembersCountResponse(
    val activeMembersCount: Int,
)
