package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge

/** A challenge's progress, as it is shown under its title. */
interface IChallengeProgressViewModel {
    /**
     * Read-only here; the view gets no way to change it.
     */
    val text: String
}
