/*
 * Works only on a vehicle that already exists and does not create one. It builds a DriveKit beacon
 * and calls changeBeaconToVehicle, and the outcome comes back asynchronously through
 * VehicleChangeBeaconQueryListener. Non-success statuses are reported as BeaconPairing errors
 * under dqVehicle's vehicleId.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.DriveKitVehicle
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleChangeBeaconQueryListener
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that replaces the beacon already paired with dqVehicle by the one described in
 * dorretoBeacon.
 */
internal class MelneBexServiceCreateAndAppearDQVehicleClosure2(
    private val dorretoBeacon: BeaconDorreto,
    private val dqVehicle: Vehicle,
    private val service: MelneBexService
) : suspend (CoroutineScope) -> Unit {
    /**
     * uuid, major and minor must all be non-null. If any of them is null, !! throws
     * NullPointerException inside invoke before changeBeaconToVehicle is reached, so no callback
     * runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The DriveKit beacon is built from the uuid, major and minor of dorretoBeacon.
        val db = Beacon(dorretoBeacon.uuid!!, dorretoBeacon.major!!, dorretoBeacon.minor!!)
        DriveKitVehicle.changeBeaconToVehicle(db, dqVehicle, object : VehicleChangeBeaconQueryListener {
            override fun onResponse(status: VehicleBeaconStatus) {
                when (status) {
                    VehicleBeaconStatus.SUCCESS -> {
                    }
                    else -> {
                        service.getReportService().reportMelneBexError(DQErrors.BeaconPairing, status.toString(), dqVehicle.vehicleId, dorretoBeacon)
                    }
                }
            }
        })
    }
}
