package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * A driving challenge.
 */
data class DorretoChallenge(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var rank: Int? = null,
    var isRewardClaimed: Boolean? = null
)
