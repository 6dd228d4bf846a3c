package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import kotlinx.coroutines.flow.StateFlow

/**
 * The challenges screen: the driving SDK's challenges, the one opened with its detail (rank, score),
 * joining it, and claiming its reward from the backend; [message] is the string resource of the last
 * answer, null while there is none.
 */
interface IChallengeDetailViewModel {
    val challenges: StateFlow<List<Challenge>>
    val challenge: StateFlow<Challenge?>
    val detail: StateFlow<ChallengeDetail?>
    val message: StateFlow<Int?>

    fun load()
    fun open(challenge: Challenge)
    fun close()
    fun join()
    fun claimReward()
}
