/*
 * Requests the challenge list from DriveKitChallenge when this suspend lambda is invoked. Because
 * invoke returns Unit, the results reach callers only through the supplied
 * ChallengesQueryListener.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.challenge.ChallengesQueryListener
import com.melnebex.drivekit.challenge.DriveKitChallenge
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceGetChallengesClosure(
    private val challengesQueryListener: ChallengesQueryListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriveKitChallenge.getChallenges(challengesQueryListener)
    }
}
