/*
 * Creates a custom DriveKit vehicle and then pairs the beacon with it, acting as a suspend lambda
 * over a CoroutineScope. The result comes back through VehicleCreateQueryListener. On SUCCESS, the
 * newly created vehicle goes to service.appearMelneBexBeacon, which chains into the pairing step.
 * Any other status is logged and reported as a VehicleCreate error.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.DriveKitVehicle
import com.melnebex.drivekit.vehicle.manager.VehicleCreateQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import kotlinx.coroutines.CoroutineScope

internal class MelneBexServiceCreateAndAppearDQVehicleClosure(
    private val baseCharacteristics: VehicleBaseCharacteristics,
    private val id: String,
    private val service: MelneBexService,
    private val dorretoBeacon: BeaconDorreto,
    private val dqVehicle: Vehicle?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriveKitVehicle.createCustomVehicle(baseCharacteristics, id, id, object : VehicleCreateQueryListener {
            override fun onResponse(status: VehicleManagerStatus, vehicle: Vehicle) {
                when (status) {
                    VehicleManagerStatus.SUCCESS -> {
                        service.appearMelneBexBeacon(dorretoBeacon, vehicle)
                    }
                    else -> {
                        DorretoLogger.log("MelneBex",  "Je ne peux pas creer le vehicule id = $id à cause de $status", DorretoLogType.DRIVE_QUANT)
                        // The reported vehicle id prefers dqVehicle when it is non-null and falls
                        // back to the vehicle given by the callback. For example, with dqVehicle
                        // null, the callback vehicle's vehicleId is sent.
                        service.getReportService().reportMelneBexError(DQErrors.VehicleCreate, status.toString(), dqVehicle?.vehicleId ?: vehicle.vehicleId, dorretoBeacon)
                    }
                }
            }
        })
    }
}
