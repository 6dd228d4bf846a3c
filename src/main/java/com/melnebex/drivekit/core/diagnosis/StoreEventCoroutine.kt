/*
 * Each run first stamps the current time as "lastActiveTime" on the IO dispatcher. It then passes
 * the event to SdkDiagnosisManager.storeEvent only when sendEvent is true.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.backup.BackupHelper
import com.melnebex.drivekit.core.backup.PreferenceLongWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StoreEventCoroutine(private val sendEvent: Boolean, private val event: Event) {

    internal suspend fun execute() {
        val preferences = BackupHelper.preferences
        // Enregistre la dernière date d'activité sur le disque donc IO
        withContext(Dispatchers.IO) {
            // ReadUninstallDateCoroutine and RestoreEventsCoroutine read this same key back.
            com.melnebex.drivekit.core.backup.PreferenceLongWriter(
                "lastActiveTime",
                System.currentTimeMillis()
            )
        }
        // The timestamp is written even when sendEvent is false, so every call marks activity. The
        // write completes before storeEvent runs.
        if(sendEvent){
            SdkDiagnosisManager.storeEvent(event)
        }
    }
}
