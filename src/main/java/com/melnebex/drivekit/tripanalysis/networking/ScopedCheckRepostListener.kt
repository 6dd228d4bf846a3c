/*
 * Wraps a CheckRepostListener so its finish callback runs in a coroutine launched on
 * DriveKitTripAnalysis.coroutineScope. onCheckRepostFinished returns without waiting for the
 * wrapped listener.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener
import kotlinx.coroutines.launch

internal class ScopedCheckRepostListener(private val listener: CheckRepostListener) : CheckRepostListener {
    override fun onCheckRepostFinished() {
        DriveKitTripAnalysis.coroutineScope.launch {
            RepostFinishedCoroutine(listener).execute()
        }
    }
}
