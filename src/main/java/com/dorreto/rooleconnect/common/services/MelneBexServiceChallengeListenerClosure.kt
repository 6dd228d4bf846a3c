/*
 * Registers a DriveKitChallenge listener when this suspend lambda is invoked. Each invocation
 * passes a new listener object to addListener, and its challengesUpdated callback receives
 * challenge changes.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.challenge.DriveKitChallenge
import com.melnebex.drivekit.challenge.DriveKitChallengeListener
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceChallengeListenerClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriveKitChallenge.addListener(object : DriveKitChallengeListener {
            override fun challengesUpdated() {
                TODO("Not yet implemented")
            }
        })
    }
}
