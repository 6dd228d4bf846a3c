/*
 * Forwards a challenge detail request for idChallenge to DriveKitChallenge when this suspend
 * lambda is invoked. The result reaches the caller-supplied ChallengeDetailQueryListener, since
 * invoke itself returns Unit.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.challenge.ChallengeDetailQueryListener
import com.melnebex.drivekit.challenge.DriveKitChallenge
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceGetChallengeDetailClosure(
    private val idChallenge: String,
    private val challengeDetailQueryListener: ChallengeDetailQueryListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriveKitChallenge.getChallengeDetail(idChallenge, challengeDetailQueryListener)
    }
}
