package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.services.DQErrors
import com.dorreto.rooleconnect.common.services.DQStep
import retrofit2.HttpException

/**
 * Error reports: HTTP and crash exceptions, and the driving SDK's errors and trips.
 */
interface IReportService {
    fun reportHttpException(throwable: HttpException)
    /**
     * isCrash sets a crash apart from an exception that was caught and reported.
     */
    fun reportException(throwable: Throwable, isCrash: Boolean)
    fun reportMelneBexMissingVehicleId(message: String)
    fun reportMelneBexMissingTripId(message: String)
    /**
     * Every argument is non-null, so a missing vehicle id or beacon has to be handled before this
     * call.
     */
    fun reportMelneBexError(errorType: DQErrors, description: String, idVehicle: String, beacon: BeaconDorreto )
    /**
     * itinId is the trip's id. A missing one goes to reportMelneBexMissingTripId instead.
     */
    fun reportMelneBexTrip(errorType: DQStep, userId: String, itinId: String)
}
