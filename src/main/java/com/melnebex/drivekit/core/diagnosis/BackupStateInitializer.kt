/*
 * Records install and uninstall diagnosis events at startup, working synchronously on the caller's
 * thread. A true flag in a separate backup preference file leads to an uninstall event. A one-time
 * flag in the SDK preferences makes the install event fire only once. Last, the package's
 * allow-backup bit is checked, and only a log line is written when it is off.
 */
package com.melnebex.drivekit.core.diagnosis

import android.content.Context
import android.content.pm.ApplicationInfo
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils

internal object BackupStateInitializer {

    fun execute() {// NOT_ASYNC
        val context = DriveKit.applicationContext
        val backupPrefs =
            context.getSharedPreferences("DriveKitBackupPrefs", Context.MODE_PRIVATE)
        // A missing key reads as false, so no uninstall event is recorded in that case.
        val isBackupRestored =  backupPrefs.getBoolean(
                "DriveKit_isBackupRestored",false)

        if (isBackupRestored) {
            SdkDiagnosisManager.recordAppUninstalled()
        }

        // The flag is set only after recordAppInstalled returns, so if that call throws, the
        // install is recorded again on the next run.
        if (!DriveKitSharedPreferencesUtils.getBoolean(
                "drivekit-is-install-date-computed",false)){
            SdkDiagnosisManager.recordAppInstalled()
            DriveKitSharedPreferencesUtils.setBoolean("drivekit-is-install-date-computed", true)
        }

        /**
         * if the app does not allow backup.
         */
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val applicationInfo = packageInfo?.applicationInfo

        // A cleared FLAG_ALLOW_BACKUP bit means the manifest disallows backup; nothing here
        // changes the recorded events in that case.
        if(applicationInfo != null
            && (applicationInfo.flags and ApplicationInfo.FLAG_ALLOW_BACKUP) == 0){
            DriveKitLog.i("DriveKit Core", "Backup is disabled")
        }
    }
}
