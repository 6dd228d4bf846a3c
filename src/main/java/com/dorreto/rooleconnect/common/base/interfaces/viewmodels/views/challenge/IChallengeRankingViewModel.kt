package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge

/** A member's rank in a challenge, as it is shown. */
interface IChallengeRankingViewModel {
    /**
     * Read-only here; the view gets no way to change it.
     */
    val text: String
}
