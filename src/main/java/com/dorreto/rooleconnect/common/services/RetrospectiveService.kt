package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IRetrospectiveService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The year's driving retrospective as screens see it.
 */
class RetrospectiveService : IRetrospectiveService {
    private val tripRepository: ITripRepository by IoC

    /**
     * Enabled for the contract, driving analysis on, and trips recorded with its vehicle to look
     * back on.
     */
    override suspend fun userCanUseRetrospective(isRetrospectiveEnabled: Boolean, isDrivingAnalysisEnabled: Boolean, contract: Contract?): Boolean {
        // Without a contract or a vehicle id, the answer is false without looking at the trips.
        val vehicleId = contract?.vehicle?.id ?: return false
        // This uses the trips as last loaded. Before any load the list is empty, so the answer is
        // false.
        return isRetrospectiveEnabled && isDrivingAnalysisEnabled && tripRepository.myTrips.any { it.vehicleId == vehicleId }
    }
}
