/*
 * Reads the "lastActiveTime" value that StoreEventCoroutine writes. The read runs on the IO
 * dispatcher, and its nullable result is returned unchanged.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.backup.BackupHelper
import com.melnebex.drivekit.core.backup.PreferenceLongReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ReadUninstallDateCoroutine {

    internal suspend fun execute(): Long? {
        val preferences = BackupHelper.preferences
        return withContext(Dispatchers.IO) {// lire sur le disque donc IO
            com.melnebex.drivekit.core.backup.PreferenceLongReader("lastActiveTime")
        }
    }
}
