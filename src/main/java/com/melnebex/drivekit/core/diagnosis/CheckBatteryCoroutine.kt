/*
 * Adds events for the current on/off state of GPS and of Bluetooth on the caller's thread. It then
 * starts the diagnosis update check on an IO coroutine and does not wait for it.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.utils.ConnectivityType
import com.melnebex.drivekit.core.utils.DiagnosisHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object CheckBatteryCoroutine {

    fun execute() {
        // Add GPS enabled and Bluetooth enabled events
        SdkDiagnosisManager.addEvent(
            DiagnosisEventStore.createConnectivityEvent(ConnectivityType.GPS,
                DiagnosisHelper.isActivated(DriveKit.applicationContext, ConnectivityType.GPS)), true)
        SdkDiagnosisManager.addEvent(
            DiagnosisEventStore.createConnectivityEvent(ConnectivityType.BLUETOOTH,
                DiagnosisHelper.isActivated(DriveKit.applicationContext, ConnectivityType.BLUETOOTH)), true)
        // execute returns before the check runs, and the check may request a log file.
        DriveKit.coroutineScope.launch(Dispatchers.IO) {
            DiagnosisUpdateChecker.execute()
        }
    }
}
