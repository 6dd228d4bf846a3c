/*
 * Decides whether to request a log file by comparing the current time with a stored timestamp.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils

internal object DiagnosisUpdateChecker{

    internal fun execute() {
        // Once a last update is stored, the threshold is 24 hours. For example, a last update 25 h
        // ago triggers a request.
        if (DriveKitSharedPreferencesUtils.contains("drivekit-diagnosis-last-update")) {
            val lastUpdate =
                DriveKitSharedPreferencesUtils.getLong("drivekit-diagnosis-last-update")
            val diffTime = System.currentTimeMillis() - (lastUpdate)
            // one day
            if (diffTime > 86400000L) {
                SdkDiagnosisManager.onLogFileRequested()
            }
        } else {
            // Before any update is stored, the first init date is used with a 5-minute threshold.
            // The check is strict, so exactly 300,000 ms does not trigger.
            val init =
                DriveKitSharedPreferencesUtils.getLong("drivekit-first-init-date")
            val diffTime = System.currentTimeMillis() - (init)
            // five minutes
            if (diffTime > 300000L) {
                SdkDiagnosisManager.onLogFileRequested()
            }
        }
    }
}
