package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCarouselRewardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeProgressViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeRankingViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IDrivingChallengeQualificationItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.ChallengeParticipationDisplayState
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * The challenges screen: the driving SDK's challenges, the one opened with its detail (rank, score),
 * joining it, and claiming its reward from the backend; [message] is the string resource of the last
 * answer, null while there is none. The observable fields show the opened challenge's information.
 */
interface IChallengeDetailViewModel {
    /**
     * A StateFlow always holds a value, so collectors get the latest list at once.
     */
    val challenges: StateFlow<List<Challenge>>
    /**
     * Nullable: no challenge is open until open is called.
     */
    val challenge: StateFlow<Challenge?>
    /**
     * Nullable, kept apart from the challenge so the detail can arrive after it.
     */
    val detail: StateFlow<ChallengeDetail?>
    val message: StateFlow<Int?>

    /**
     * ObservableField.get() is nullable, so bindings must handle every field below holding null,
     * Booleans included.
     */
    val challengeTitle: ObservableField<String>
    val challengeDescription: ObservableField<String>
    val challengeFullDescription: ObservableField<String>
    val displayDateRange: ObservableField<String>
    val challengeStatus: ObservableField<ChallengeStatus>
    val displayState: ObservableField<ChallengeParticipationDisplayState>
    val isRegistered: ObservableField<Boolean>
    val isWinner: ObservableField<Boolean>
    val conditionsFilled: ObservableField<Boolean>
    val userAcceptedRule: ObservableField<Boolean>
    val showRegistrationCompleted: ObservableField<Boolean>
    val showAlertBeacon: ObservableField<Boolean>
    val challengeInfoLoading: ObservableField<Boolean>
    val displayRewards: ObservableField<Boolean>
    val registerButton: ObservableField<IDorretoButtonViewModel>
    val rewardButton: ObservableField<IDorretoButtonViewModel>
    val challengeProgressViewModel: ObservableField<IChallengeProgressViewModel>
    val challengeRankingViewModel: ObservableField<IChallengeRankingViewModel>
    val qualificationItems: ObservableArrayList<IDrivingChallengeQualificationItemViewModel>
    val rewardsItems: ObservableArrayList<IChallengeCarouselRewardViewModel>

    fun load()
    /**
     * Opening a challenge fills challenge and detail and the fields above.
     */
    fun open(challenge: Challenge)
    fun close()
    fun join()
    /**
     * Claiming goes to the backend; its answer shows up as a string resource in message.
     */
    fun claimReward()
    fun openRules()
}
