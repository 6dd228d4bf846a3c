package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge

import androidx.compose.runtime.State
import com.dorreto.rooleconnect.common.data.models.app.ChallengeCardSource
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus

/**
 * The driving challenge card: whether it is shown, the challenge's status and whether the member
 * takes part.
 */
interface IChallengeCardViewModel {
    val needHomeCard: State<Boolean>
    /**
     * Nullable, so readers must handle a missing status before the card can show one.
     */
    val challengeStatus: State<ChallengeStatus?>
    val isRegistred: State<Boolean>

    fun onInitialize()
    fun openChallenge(source: ChallengeCardSource)
}
