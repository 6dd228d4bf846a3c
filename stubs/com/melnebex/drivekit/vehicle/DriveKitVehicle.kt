// Stand-in for the driving SDK's vehicle module (com.melnebex.drivekit.vehicle), which no registry serves:
// the driver's vehicles and their beacons in the SDK's in-memory store, answered through the listeners.
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitData
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.VehicleCreateQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleListQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus
import com.melnebex.drivekit.vehicle.manager.VehicleSyncStatus
import com.melnebex.drivekit.vehicle.manager.VehicleUpdateDetectionModeQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleAddBeaconQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleChangeBeaconQueryListener
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics

object DriveKitVehicle {
    private fun stored(vehicle: Vehicle) = DriveKitData.vehicles.firstOrNull { it.vehicleId == vehicle.vehicleId }

    fun getVehiclesOrderByNameAsc(listener: VehicleListQueryListener) {
        val vehicles = synchronized(DriveKitData) { DriveKitData.vehicles.map { it.copy() }.sortedBy { it.name.orEmpty() } }
        listener.onResponse(VehicleSyncStatus.NO_ERROR, vehicles)
    }

    /** Adds a vehicle with the given id; an id already taken answers ERROR with the existing vehicle. */
    fun createCustomVehicle(characteristics: VehicleBaseCharacteristics, name: String, vehicleId: String, listener: VehicleCreateQueryListener) {
        val (status, vehicle) = synchronized(DriveKitData) {
            DriveKitData.vehicles.firstOrNull { it.vehicleId == vehicleId }?.let { VehicleManagerStatus.ERROR to it }
                ?: (VehicleManagerStatus.SUCCESS to Vehicle(vehicleId, name, characteristics.year, characteristics.engineIndex)
                    .also { DriveKitData.vehicles += it })
        }
        DriveKitLog.log("createCustomVehicle $vehicleId: $status")
        listener.onResponse(status, vehicle.copy())
    }

    /**
     * GPS is allowed on one vehicle only (unless forced, which moves it); BEACON needs a paired beacon.
     */
    fun updateDetectionMode(vehicle: Vehicle, mode: DetectionMode, listener: VehicleUpdateDetectionModeQueryListener, forceGPSVehicleUpdate: Boolean) {
        val status = synchronized(DriveKitData) {
            val target = stored(vehicle)
            val gpsOther = DriveKitData.vehicles.firstOrNull { it !== target && it.detectionMode == DetectionMode.GPS }
            when {
                target == null -> DetectionModeStatus.VEHICLE_NOT_FOUND
                mode == DetectionMode.GPS && gpsOther != null && !forceGPSVehicleUpdate -> DetectionModeStatus.GPS_MODE_ALREADY_EXISTS
                mode == DetectionMode.BEACON && target.beacon == null -> DetectionModeStatus.BEACON_NOT_CONFIGURED
                else -> {
                    if (mode == DetectionMode.GPS) gpsOther?.detectionMode = DetectionMode.DISABLED
                    target.detectionMode = mode
                    DetectionModeStatus.SUCCESS
                }
            }
        }
        DriveKitLog.log("updateDetectionMode ${vehicle.vehicleId} $mode: $status")
        listener.onResponse(status)
    }

    fun addBeaconToVehicle(beacon: Beacon, vehicle: Vehicle, listener: VehicleAddBeaconQueryListener) =
        listener.onResponse(pair(beacon, vehicle, replace = false))

    fun changeBeaconToVehicle(beacon: Beacon, vehicle: Vehicle, listener: VehicleChangeBeaconQueryListener) =
        listener.onResponse(pair(beacon, vehicle, replace = true))

    private fun pair(beacon: Beacon, vehicle: Vehicle, replace: Boolean): VehicleBeaconStatus {
        val status = synchronized(DriveKitData) {
            val target = stored(vehicle)
            when {
                target == null -> VehicleBeaconStatus.UNKNOWN_VEHICLE
                DriveKitData.vehicles.any { it !== target && it.beacon == beacon } -> VehicleBeaconStatus.BEACON_ALREADY_PAIRED
                !replace && target.beacon != null && target.beacon != beacon -> VehicleBeaconStatus.ERROR
                else -> { target.beacon = beacon; VehicleBeaconStatus.SUCCESS }
            }
        }
        DriveKitLog.log("beacon ${beacon.proximityUuid}/${beacon.major}/${beacon.minor} to ${vehicle.vehicleId}: $status")
        return status
    }

    fun reset() {
        synchronized(DriveKitData) { DriveKitData.vehicles.clear() }
        DriveKitLog.log("vehicles reset")
    }
}
