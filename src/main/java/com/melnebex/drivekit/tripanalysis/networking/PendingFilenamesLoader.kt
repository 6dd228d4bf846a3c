/*
 * Lists the names of files in the app's private files directory that pass LogFileFilter(4).
 * Returns null if the directory cannot be listed.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.core.DriveKit
import java.io.File
import unnamed.LogFileFilter

internal object PendingFilenamesLoader {
    fun load(): List<String>? = DriveKit.applicationContext.filesDir.list(LogFileFilter(4))?.toList()
    fun isTripFile(dir: File, name: String) = name.startsWith("trip")
}
