/*
 * Asks DriveKitChallenge to join the challenge with challengeId when this suspend lambda is
 * invoked. The join status is delivered to the given JoinChallengeQueryListener, such as
 * MelneBexServiceJoinChallengeClosure2x1.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.challenge.DriveKitChallenge
import com.melnebex.drivekit.challenge.JoinChallengeQueryListener
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceJoinChallengeClosure(
    private val challengeId: String,
    private val challengesQueryListener: JoinChallengeQueryListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriveKitChallenge.joinChallenge(challengeId, challengesQueryListener)
    }
}
