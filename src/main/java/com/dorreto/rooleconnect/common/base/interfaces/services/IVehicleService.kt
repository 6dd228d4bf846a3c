package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

/**
 * What a vehicle runs on (electric, hybrid).
 */
interface IVehicleService {
    /**
     * Two separate checks. Nothing here makes them exclusive, so callers should test both when it
     * matters.
     */
    fun isElec(vehicle: VehicleDorreto): Boolean
    fun isHybrid(vehicle: VehicleDorreto): Boolean
}
