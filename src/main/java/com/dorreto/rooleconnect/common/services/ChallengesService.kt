package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.services.IChallengesService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.repository.ChallengeRepository

/**
 * Driving challenges as screens see them: the challenge repository's rule.
 */
class ChallengesService : IChallengesService {
    /**
     * The service adds no rule of its own, so screens and the repository always agree.
     */
    override suspend fun userCanUseChallenge(isDrivingAnalysisEnabled: Boolean, contract: Contract?): Boolean =
        ChallengeRepository.canUseChallenge(isDrivingAnalysisEnabled, contract)
}
