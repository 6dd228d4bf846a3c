package com.dorreto.rooleconnect.common.viewmodels.driving.fragments

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCarouselRewardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeProgressViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeRankingViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IDrivingChallengeQualificationItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.ChallengeParticipationDisplayState
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.toStringDouble1fWithPoint
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.melnebex.drivekit.challenge.ChallengeDetailQueryListener
import com.melnebex.drivekit.challenge.ChallengeDetailSyncStatus
import com.melnebex.drivekit.challenge.ChallengesQueryListener
import com.melnebex.drivekit.challenge.ChallengesSyncStatus
import com.melnebex.drivekit.challenge.JoinChallengeQueryListener
import com.melnebex.drivekit.challenge.JoinChallengeSyncStatus
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Challenges through the driving SDK (list, detail, join) and the backend (reward claim of a
 * finished challenge the member is ranked in); the opened one's information in observable fields.
 */
class ChallengeDetailViewModel(application: Application) : AndroidViewModel(application), IChallengeDetailViewModel {
    /**
     * One text type serves both the progress card and the ranking card.
     */
    private class Text(override val text: String) : IChallengeProgressViewModel, IChallengeRankingViewModel

    private val melneBexService: IMelneBexService by IoC
    private val webApiService: IWebApiService by IoC
    private val sessionService: ISessionService by IoC
    private val navigationPopupService: INavigationPopupService by IoC

    override val challenges = MutableStateFlow<List<Challenge>>(emptyList())
    override val challenge = MutableStateFlow<Challenge?>(null)
    override val detail = MutableStateFlow<ChallengeDetail?>(null)
    /**
     * A string resource of the last answer to show, or null for none.
     */
    override val message = MutableStateFlow<Int?>(null)

    override val challengeTitle = ObservableField<String>()
    override val challengeDescription = ObservableField<String>()
    override val challengeFullDescription = ObservableField<String>()
    override val displayDateRange = ObservableField<String>()
    override val challengeStatus = ObservableField<ChallengeStatus>()
    override val displayState = ObservableField<ChallengeParticipationDisplayState>()
    override val isRegistered = ObservableField(false)
    override val isWinner = ObservableField(false)
    override val conditionsFilled = ObservableField(false)
    override val userAcceptedRule = ObservableField(false)
    override val showRegistrationCompleted = ObservableField(false)
    override val showAlertBeacon = ObservableField(false)
    override val challengeInfoLoading = ObservableField(false)
    override val displayRewards = ObservableField(false)
    override val registerButton = ObservableField<IDorretoButtonViewModel>(button(R.string.driving_challenge_subscribe_button) { join() })
    override val rewardButton = ObservableField<IDorretoButtonViewModel>(button(R.string.driving_challenge_reward_button) { claimReward() })
    override val challengeProgressViewModel = ObservableField<IChallengeProgressViewModel>()
    override val challengeRankingViewModel = ObservableField<IChallengeRankingViewModel>()
    override val qualificationItems = ObservableArrayList<IDrivingChallengeQualificationItemViewModel>()
    override val rewardsItems = ObservableArrayList<IChallengeCarouselRewardViewModel>()

    private fun button(title: Int, action: () -> Unit) =
        DorretoButtonViewModel(ObservableField(title), ObservableField(R.color.color_neutral_900), ObservableField(R.drawable.dorreto_default_yellow_button), action = action)

    /** Shows the opened challenge (dates, status, progress, rank) and what can be done with it. */
    private fun show() {
        // Nothing changes while no challenge is open. With no detail yet, progress and rank are
        // null and the reward and conditions flags are false.
        val open = challenge.value ?: return
        val details = detail.value
        val app = getApplication<Application>()
        // Day/month/year with two-digit day and month. A missing date shows as empty.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
        challengeTitle.set(open.title)
        challengeDescription.set(open.description)
        challengeFullDescription.set(open.description)
        displayDateRange.set(app.getString(R.string.driving_challenge_dates, open.startDate?.let(format::format).orEmpty(), open.endDate?.let(format::format).orEmpty()))
        challengeStatus.set(open.status)
        // JOIN only while the challenge is scheduled or pending; otherwise PROGRESS, even if the
        // member never joined.
        displayState.set(if (canJoin(open)) ChallengeParticipationDisplayState.JOIN else ChallengeParticipationDisplayState.PROGRESS)
        isRegistered.set(open.isRegistered)
        isWinner.set(canClaimReward(open, details))
        // A rank of 0 or less counts as not ranked.
        conditionsFilled.set(details != null && details.rank > 0)
        challengeProgressViewModel.set(details?.let {
            // A missing score shows as "-".
            Text(app.getString(R.string.driving_challenge_progress, it.nbTrips, it.distance.toStringDouble1fWithPoint(), it.score?.toStringDouble1fWithPoint() ?: "-"))
        })
        challengeRankingViewModel.set(details?.let { Text(app.getString(R.string.driving_challenge_rank, it.rank, it.nbDriverRanked)) })
    }

    override fun load() {
        melneBexService.getChallenges(object : ChallengesQueryListener {
            override fun onResponse(status: ChallengesSyncStatus, challenges: List<Challenge>) {
                this@ChallengeDetailViewModel.challenges.value = challenges
                // The open challenge is replaced by its fresh copy from the list. If it is no
                // longer listed it becomes null, and show then leaves the fields as they were.
                challenge.value = challenge.value?.let { open -> challenges.firstOrNull { it.challengeId == open.challengeId } }
                show()
            }
        })
    }

    override fun open(challenge: Challenge) {
        this.challenge.value = challenge
        // Cleared before the query, so the previous challenge's rank or message is not shown with
        // this one.
        detail.value = null
        message.value = null
        show()
        melneBexService.getChallengeDetail(challenge.challengeId, object : ChallengeDetailQueryListener {
            override fun onResponse(status: ChallengeDetailSyncStatus, challengeDetail: ChallengeDetail?) {
                // A null detail is shown as well, which clears progress and rank. The not-found
                // message is set after show.
                detail.value = challengeDetail
                show()
                if (status == ChallengeDetailSyncStatus.CHALLENGE_NOT_FOUND) message.value = R.string.driving_challenge_not_found
            }
        })
    }

    /**
     * Only the flows are cleared; the observable fields keep the last challenge until the next
     * open.
     */
    override fun close() {
        challenge.value = null
        detail.value = null
        message.value = null
    }

    /** The challenges' terms: the invitation to take part. */
    override fun openRules() = navigationPopupService.openBottomSheetChallengesSubscribePopupIn(false)

    override fun join() {
        val id = challenge.value?.challengeId ?: return
        melneBexService.joinChallenge(id, object : JoinChallengeQueryListener {
            override fun onResponse(joinChallengeSyncStatus: JoinChallengeSyncStatus) {
                message.value = joinMessage(joinChallengeSyncStatus)
                // Only a successful join reloads, so the registration and display state come back
                // fresh from the SDK.
                if (joinChallengeSyncStatus == JoinChallengeSyncStatus.JOIN_SUCCESS) load()
            }
        })
    }

    override fun claimReward() {
        val id = challenge.value?.challengeId ?: return
        // No claim is sent until the detail with its rank has loaded.
        val rank = detail.value?.rank ?: return
        viewModelScope.launch {
            // With no contract, member or email, an empty email is sent.
            val email = sessionService.currentContract?.member?.email.orEmpty()
            val result = webApiService.getChallengeReward(id, email, rank)
            // Claimed only when the call succeeds and the response says the reward is claimed. A
            // Success without that flag shows the error.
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
