package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoError
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAccount
import com.dorreto.rooleconnect.common.services.DQErrors
import com.dorreto.rooleconnect.common.services.DQStep

/**
 * Session and data-quality reports kept in the cloud database.
 */
interface IFirebaseFirestoreService {
    /**
     * The response is nullable, so implementations must still report when there is no account
     * data.
     */
    fun initUserSuccess(response: InitAccount?)
    fun connectSuccess(response: AuthenticateSmsUserResponse)
    fun initUserFail(response: ArrayList<DorretoError>)
    /**
     * errorType is nullable here and in dqTripReport, and implementations must accept null.
     */
    fun dqErrorsReport(errorType: DQErrors?, description: String, idVehicle: String, beaconInfos: BeaconDorreto)
    fun dqTripReport(errorType: DQStep?, userId: String, itinId: String)
    fun dqScanReport(myBeacon: BeaconDorreto)
}
