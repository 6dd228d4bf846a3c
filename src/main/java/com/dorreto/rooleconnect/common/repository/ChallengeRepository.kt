package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * Driving challenges: who may take part.
 */
class ChallengeRepository : IChallengeRepository {
    private val settingsRepository: ISettingsRepository by IoC
    private val contractsRepository: IContractsRepository by IoC

    /**
     * Both inputs are read on each call, so a changed setting or contract counts at once. No
     * current contract gives false.
     */
    override suspend fun userCanUseChallenge(): Boolean =
        canUseChallenge(settingsRepository.isDrivingAnalysisEnabled(), contractsRepository.getCurrentContract())

    companion object {
        /**
         * Challenges are scored on the trips the beacon records: driving analysis on and a contract
         * whose beacon is paired.
         */
        fun canUseChallenge(isDrivingAnalysisEnabled: Boolean, contract: Contract?): Boolean =
            isDrivingAnalysisEnabled && contract?.beacon?.pairingDate != null
    }
}
