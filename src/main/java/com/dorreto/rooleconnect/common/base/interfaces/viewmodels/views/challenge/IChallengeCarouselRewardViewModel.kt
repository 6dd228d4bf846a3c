package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge

/** A reward of a challenge's carousel. */
interface IChallengeCarouselRewardViewModel {
    /**
     * Read-only here; the view gets no way to change it.
     */
    val text: String
}
