/*
 * Pairs an existing DriveKit beacon with a vehicle when this suspend lambda is invoked with a
 * CoroutineScope. The result arrives later through the VehicleAddBeaconQueryListener callback. On
 * SUCCESS, the vehicle and dorretoBeacon go to service.updateDetectionMode. Any other status goes
 * to the report service as a BeaconPairing error.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.DriveKitVehicle
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleAddBeaconQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceAppearMelneBexBeaconClosure(
    private val beacon: Beacon,
    private val vehicle: Vehicle,
    private val service: MelneBexService,
    private val dorretoBeacon: BeaconDorreto
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriveKitVehicle.addBeaconToVehicle(beacon, vehicle, object : VehicleAddBeaconQueryListener {
            override fun onResponse(status: VehicleBeaconStatus) {
                // Every status other than SUCCESS takes the error path. It is reported with its
                // toString() text and the vehicle's vehicleId, so the report shows which pairing
                // status came back.
                when (status) {
                    VehicleBeaconStatus.SUCCESS -> {
                        service.updateDetectionMode(vehicle, dorretoBeacon)
                    }
                    else -> {
                        service.getReportService().reportMelneBexError(DQErrors.BeaconPairing, status.toString(), vehicle.vehicleId, dorretoBeacon)
                    }
                }
            }
        })
    }
}
