/*
 * Runs one repost pass over pending trip files. It cancels queued work under the repost worker
 * tag, lists the pending files on the IO dispatcher, and then either reports completion straight
 * away or hands the files to TripUploader. The listener is either called from a coroutine on
 * DriveKitTripAnalysis.coroutineScope or wrapped in ScopedCheckRepostListener, which does the
 * same.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.utils.DKWorkManager
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FileSyncTask(private val listener: CheckRepostListener) {

    suspend fun run() {
        DKWorkManager.get().cancelAllWorkByTag("drivekit-repost-trip-worker-tag")

        val filesInDir = withContext(Dispatchers.IO) {
            PendingFilenamesLoader.load()
        }

        // A null list comes from File.list failing and is treated like an empty directory.
        if (filesInDir == null || filesInDir.isEmpty()) {
            DriveKitLog.i("DriveKit Trip Analysis", "No trip to repost")
            DriveKitTripAnalysis.coroutineScope.launch {
                EmptyRepostFinishedCoroutine(listener).execute()
            }
        } else {

            TripUploader.repostTrips(filesInDir, 0,
                ScopedCheckRepostListener(listener)
            )
        }
    }
}
