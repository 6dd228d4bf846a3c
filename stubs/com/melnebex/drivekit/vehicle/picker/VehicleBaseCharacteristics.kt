// Stand-in for the driving SDK's vehicle characteristics (com.melnebex.drivekit.vehicle.picker), which no
// registry serves: what createCustomVehicle copies into the new vehicle.
package com.melnebex.drivekit.vehicle.picker

data class VehicleBaseCharacteristics(
    val year: Int = 0,
    /** 1 petrol, 2 diesel, 3 electric, 4 hybrid petrol, 5 other (the app's getEngineIndexForFuel) */
    val engineIndex: Int = 1,
)
