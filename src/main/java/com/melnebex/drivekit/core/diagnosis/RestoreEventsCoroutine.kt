/*
 * Carries forward the last-active time saved earlier. A non-null value is copied into the SDK
 * preferences under the previous-last-active key.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.backup.BackupHelper
import com.melnebex.drivekit.core.backup.PreferenceLongReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object RestoreEventsCoroutine {

    internal suspend fun execute() {
        val preferences = BackupHelper.preferences
        val previousLastActiveDate = withContext(Dispatchers.IO) {// lire sur le disque donc IO
            com.melnebex.drivekit.core.backup.PreferenceLongReader("lastActiveTime")
        }
        previousLastActiveDate
            ?.let {
                DriveKitSharedPreferencesUtils.setLong(
                    "drivekit-previous-last-active-date",
                    it
                )
            }
        // This assignment happens in every case, so a null read resets bootTime to null. The
        // preference write above is skipped when the value is null.
        SdkDiagnosisManager.bootTime = previousLastActiveDate
    }
}
