package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * Claim of a challenge reward; membershipId carries the member's unique user id.
 */
class ChallengeRewardBody {
    var mail: String? = null
    /**
     * rank is 0 when unset and is never null.
     */
    var rank: Int = 0
    var membershipId: String? = null
}
