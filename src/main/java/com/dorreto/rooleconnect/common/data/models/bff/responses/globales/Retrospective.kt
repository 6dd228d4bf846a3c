/*
 * Groups slide strings with member and community data; all three fields are required, immutable
 * and have no defaults.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.RetroCommunity
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.RetroMember

data class Retrospective(
    val slides: List<String>,
    val member: RetroMember,
    val community: RetroCommunity
)
