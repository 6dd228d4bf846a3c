/*
 * Classifies a vehicle's powertrain by comparing its fuel code with FuelType values: isElec
 * matches only EL, and isHybrid matches any of FH, EE, GL, EH or GH.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FuelType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

class VehicleService : IVehicleService {
    override fun isElec(vehicle: VehicleDorreto): Boolean {
        // A null fuel falls back to the ES code, so it is classed exactly as an ES vehicle would
        // be.
        val fuelValue = vehicle.fuel ?: FuelType.ES.fuelValue

        return fuelValue == FuelType.EL.fuelValue
    }

    override fun isHybrid(vehicle: VehicleDorreto): Boolean {
        val fuelValue = vehicle.fuel ?: FuelType.ES.fuelValue

        return (
            fuelValue == FuelType.FH.fuelValue
            || fuelValue == FuelType.EE.fuelValue
            || fuelValue == FuelType.GL.fuelValue
            || fuelValue == FuelType.EH.fuelValue
            || fuelValue == FuelType.GH.fuelValue
        )
    }
}
