// Stand-in for the driving SDK's vehicle manager listeners and statuses (com.melnebex.drivekit.vehicle.manager),
// which no registry serves.
package com.melnebex.drivekit.vehicle.manager

import com.melnebex.drivekit.databaseutils.entity.Vehicle

enum class VehicleSyncStatus { NO_ERROR, FAILED_TO_SYNC_VEHICLES_CACHE_ONLY }

enum class VehicleManagerStatus { SUCCESS, ERROR }

enum class DetectionModeStatus { SUCCESS, VEHICLE_NOT_FOUND, GPS_MODE_ALREADY_EXISTS, BEACON_NOT_CONFIGURED, ERROR }

interface VehicleListQueryListener { fun onResponse(status: VehicleSyncStatus, vehicles: List<Vehicle>) }

interface VehicleCreateQueryListener { fun onResponse(status: VehicleManagerStatus, vehicle: Vehicle) }

interface VehicleUpdateDetectionModeQueryListener { fun onResponse(status: DetectionModeStatus) }
