package com.dorreto.rooleconnect.common.base.interfaces.repository

/**
 * Driving challenges.
 */
interface IChallengeRepository {
    /**
     * Unlike IChallengesService's check, this takes no contract or driving-analysis flag.
     */
    suspend fun userCanUseChallenge(): Boolean
}
