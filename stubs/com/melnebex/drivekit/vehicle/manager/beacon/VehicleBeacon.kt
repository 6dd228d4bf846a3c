// Stand-in for the driving SDK's beacon listeners and status (com.melnebex.drivekit.vehicle.manager.beacon),
// which no registry serves.
package com.melnebex.drivekit.vehicle.manager.beacon

enum class VehicleBeaconStatus { SUCCESS, ERROR, UNKNOWN_VEHICLE, BEACON_ALREADY_PAIRED }

interface VehicleAddBeaconQueryListener { fun onResponse(status: VehicleBeaconStatus) }

interface VehicleChangeBeaconQueryListener { fun onResponse(status: VehicleBeaconStatus) }
