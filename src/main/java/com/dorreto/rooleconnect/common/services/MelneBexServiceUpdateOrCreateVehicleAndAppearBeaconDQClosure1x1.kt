/*
 * Receives the vehicle list from a vehicle sync query and hands it to
 * MelneBexService.manageDQVehiclesResponse.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.manager.VehicleListQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleSyncStatus

class MelneBexServiceUpdateOrCreateVehicleAndAppearBeaconDQClosure1x1(
    private val melneBexService: MelneBexService
) : VehicleListQueryListener {

    override fun onResponse(status: VehicleSyncStatus, vehicles: List<Vehicle>) {
        // The sync status is ignored, so the list is passed on for any status, even when it is
        // empty.
        melneBexService.manageDQVehiclesResponse(vehicles)
    }
}
