package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract

/**
 * Driving challenges as screens see them.
 */
interface IChallengesService {
    /**
     * Whether the member may take part in challenges: driving analysis on, with a contract.
     */
    suspend fun userCanUseChallenge(isDrivingAnalysisEnabled: Boolean, contract: Contract?): Boolean
}
