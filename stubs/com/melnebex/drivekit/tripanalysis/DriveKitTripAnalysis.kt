// Stand-in for the driving SDK's trip-analysis module (com.melnebex.drivekit.tripanalysis), which no registry
// serves: its settings in memory. No trip is recorded here (no sensors), so checkTripToRepost finds none.
package com.melnebex.drivekit.tripanalysis

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.databaseutils.entity.Beacon

object DriveKitTripAnalysis {
    var autoStart = false; private set
    var beaconRequired = false; private set
    var vehiclesConfigTakeover = false; private set
    var sharePosition = false; private set
    val beacons = mutableListOf<Beacon>()

    /** Configured once the SDK has a driver. */
    fun isConfigured(): Boolean = DriveKit.userId != null

    fun activateAutoStart(activate: Boolean) { autoStart = activate; DriveKitLog.log("autoStart $activate") }
    fun setBeaconRequired(required: Boolean) { beaconRequired = required }
    fun setVehiclesConfigTakeover(takeover: Boolean) { vehiclesConfigTakeover = takeover }
    fun enableSharePosition(enable: Boolean) { sharePosition = enable }

    @Synchronized
    fun setBeacons(beacons: List<Beacon>) { this.beacons.clear(); this.beacons += beacons }

    fun checkTripToRepost() = DriveKitLog.log("checkTripToRepost: no pending trip")

    @Synchronized
    fun reset() {
        autoStart = false; beaconRequired = false; vehiclesConfigTakeover = false; sharePosition = false
        beacons.clear()
        DriveKitLog.log("trip analysis reset")
    }
}
