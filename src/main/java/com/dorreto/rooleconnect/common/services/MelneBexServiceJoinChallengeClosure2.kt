/*
 * Suspending function object that asks DriveKitChallenge to join the challenge whose id it holds.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.challenge.DriveKitChallenge
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceJoinChallengeClosure2(
    private val idChallenge: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new MelneBexServiceJoinChallengeClosure2x1 listener is created on each invocation.
        DriveKitChallenge.joinChallenge(idChallenge, MelneBexServiceJoinChallengeClosure2x1())
    }
}
