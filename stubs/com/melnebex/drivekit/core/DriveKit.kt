// Stand-in for the driving SDK's core (com.melnebex.drivekit.core: DriveKit, DriveKitLog, SynchronizationType),
// which no registry serves. Only the members the app calls. The SDK's data lives in memory (DriveKitData),
// seeded from the "drivekit" object of the app's JSON data file.
package com.melnebex.drivekit.core

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

enum class SynchronizationType { DEFAULT, CACHE }

object DriveKit {
    /** The driver the SDK works for; null until setUserId, and again after reset. */
    @Volatile var userId: String? = null
        private set

    fun setUserId(userId: String) {
        this.userId = userId
        DriveKitLog.log("setUserId $userId")
    }

    fun reset() {
        DriveKitLog.log("reset user $userId")
        userId = null
    }

    /** Seeds vehicles, trips, routes, synthesis and challenges from the data file's "drivekit" object. */
    fun load(dataFile: File) = DriveKitData.load(dataFile.readText())
}

object DriveKitLog {
    private val lines = mutableListOf<String>()

    @Synchronized
    fun log(message: String) {
        lines += "${System.currentTimeMillis()} $message"
    }

    /** Zips the SDK's log lines into the app's cache dir; null while nothing was logged. */
    @Synchronized
    fun getLogUriFile(context: Context): Uri? {
        if (lines.isEmpty()) return null
        val zip = File(context.cacheDir, "drivekit-log.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("drivekit.log"))
            out.write(lines.joinToString("\n", postfix = "\n").toByteArray())
            out.closeEntry()
        }
        return Uri.fromFile(zip)
    }
}
