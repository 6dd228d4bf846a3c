package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract

/**
 * The year's driving retrospective as screens see it.
 */
interface IRetrospectiveService {
    /**
     * Whether the member may see the retrospective: enabled, driving analysis on, with a contract.
     */
    suspend fun userCanUseRetrospective(isRetrospectiveEnabled: Boolean, isDrivingAnalysisEnabled: Boolean, contract: Contract?): Boolean
}
