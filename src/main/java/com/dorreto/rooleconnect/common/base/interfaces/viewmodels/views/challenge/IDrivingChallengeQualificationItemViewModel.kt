package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge

/** A step to qualify in a challenge. */
interface IDrivingChallengeQualificationItemViewModel {
    /**
     * Read-only here; the view gets no way to change it.
     */
    val text: String
}
