/*
 * Suspending step that forwards the repost-finished callback to its listener;
 * ScopedCheckRepostListener launches it.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener

internal class RepostFinishedCoroutine(private val listener: CheckRepostListener) {
    suspend fun execute() {
        listener.onCheckRepostFinished()
    }
}
