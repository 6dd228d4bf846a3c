package com.dorreto.rooleconnect.common.viewmodels.driving.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.melnebex.drivekit.challenge.ChallengeDetailQueryListener
import com.melnebex.drivekit.challenge.ChallengeDetailSyncStatus
import com.melnebex.drivekit.challenge.ChallengesQueryListener
import com.melnebex.drivekit.challenge.ChallengesSyncStatus
import com.melnebex.drivekit.challenge.JoinChallengeQueryListener
import com.melnebex.drivekit.challenge.JoinChallengeSyncStatus
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Challenges through the driving SDK (list, detail, join) and the backend (reward claim of a
 * finished challenge the member is ranked in).
 */
class ChallengeDetailViewModel : ViewModel(), IChallengeDetailViewModel {
    private val melneBexService: IMelneBexService by IoC
    private val webApiService: IWebApiService by IoC
    private val sessionService: ISessionService by IoC

    override val challenges = MutableStateFlow<List<Challenge>>(emptyList())
    override val challenge = MutableStateFlow<Challenge?>(null)
    override val detail = MutableStateFlow<ChallengeDetail?>(null)
    override val message = MutableStateFlow<Int?>(null)

    override fun load() {
        melneBexService.getChallenges(object : ChallengesQueryListener {
            override fun onResponse(status: ChallengesSyncStatus, challenges: List<Challenge>) {
                this@ChallengeDetailViewModel.challenges.value = challenges
                challenge.value = challenge.value?.let { open -> challenges.firstOrNull { it.challengeId == open.challengeId } }
            }
        })
    }

    override fun open(challenge: Challenge) {
        this.challenge.value = challenge
        detail.value = null
        message.value = null
        melneBexService.getChallengeDetail(challenge.challengeId, object : ChallengeDetailQueryListener {
            override fun onResponse(status: ChallengeDetailSyncStatus, challengeDetail: ChallengeDetail?) {
                detail.value = challengeDetail
                if (status == ChallengeDetailSyncStatus.CHALLENGE_NOT_FOUND) message.value = R.string.driving_challenge_not_found
            }
        })
    }

    override fun close() {
        challenge.value = null
        detail.value = null
        message.value = null
    }

    override fun join() {
        val id = challenge.value?.challengeId ?: return
        melneBexService.joinChallenge(id, object : JoinChallengeQueryListener {
            override fun onResponse(joinChallengeSyncStatus: JoinChallengeSyncStatus) {
                message.value = joinMessage(joinChallengeSyncStatus)
                if (joinChallengeSyncStatus == JoinChallengeSyncStatus.JOIN_SUCCESS) load()
            }
        })
    }

    override fun claimReward() {
        val id = challenge.value?.challengeId ?: return
        val rank = detail.value?.rank ?: return
        viewModelScope.launch {
            val email = sessionService.currentContract?.member?.email.orEmpty()
            val result = webApiService.getChallengeReward(id, email, rank)
            message.value = if (result is ResultWrapper.Success && result.value.data?.isRewardClaimed == true)
                R.string.driving_challenge_reward_claimed else R.string.driving_challenge_reward_error
        }
    }

    companion object {
        /** The text of each answer the SDK gives to a join. */
        fun joinMessage(status: JoinChallengeSyncStatus): Int = when (status) {
            JoinChallengeSyncStatus.JOIN_SUCCESS -> R.string.driving_challenge_joined
            JoinChallengeSyncStatus.ALREADY_JOINED -> R.string.driving_challenge_already_joined
            JoinChallengeSyncStatus.CHALLENGE_NOT_FOUND -> R.string.driving_challenge_not_found
            JoinChallengeSyncStatus.FAILED_TO_JOIN -> R.string.driving_challenge_join_failed
        }

        /** A reward may be claimed once the challenge is over, by a member who took part and is ranked. */
        fun canClaimReward(challenge: Challenge?, detail: ChallengeDetail?): Boolean =
            challenge != null && challenge.isRegistered && detail != null && detail.rank > 0 &&
                (challenge.status == ChallengeStatus.FINISHED || challenge.status == ChallengeStatus.ARCHIVED)

        /** A join may be asked while the challenge is not over; the SDK answers if the member is already in it. */
        fun canJoin(challenge: Challenge?): Boolean =
            challenge != null && (challenge.status == ChallengeStatus.SCHEDULED || challenge.status == ChallengeStatus.PENDING)
    }
}
