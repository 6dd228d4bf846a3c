/*
 * Forwards the repost-finished callback to a listener when there are no pending trip files to
 * repost.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener

internal class EmptyRepostFinishedCoroutine(private val listener: CheckRepostListener) {
    suspend fun execute() {
        listener.onCheckRepostFinished()
    }
}
