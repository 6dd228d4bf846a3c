package com.dorreto.rooleconnect.common.viewmodels.driving.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IChallengesService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCardViewModel
import com.dorreto.rooleconnect.common.data.models.app.ChallengeCardSource
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The driving challenge card: shown when the member may take part in challenges (driving analysis
 * on, with a contract); a tap opens the challenges.
 */
class ChallengeCardViewModel(
    private val sessionService: ISessionService,
    private val challengeRepository: IChallengeRepository,
    private val challengesService: IChallengesService,
    private val navigationService: INavigationService,
    private val tagService: ITagService
) : ViewModel(), IChallengeCardViewModel {
    override val needHomeCard: MutableState<Boolean> = mutableStateOf(false)
    override val challengeStatus: MutableState<ChallengeStatus?> = mutableStateOf(null)
    override val isRegistred: MutableState<Boolean> = mutableStateOf(false)

    override fun onInitialize() {
        // The checks run on IO. The result is written on Main because it is Compose state. Until
        // then the card stays hidden.
        CoroutineScope(Dispatchers.IO).launch {
            val canUse = challengesService.userCanUseChallenge(
                sessionService.isDrivingAnalysisEnabled, sessionService.currentContract
            ) && challengeRepository.userCanUseChallenge()
            withContext(Dispatchers.Main) { needHomeCard.value = canUse }
        }
    }

    override fun openChallenge(source: ChallengeCardSource) {
        // The source is tagged by its enum name in lower case.
        tagService.tagAction("challenge_card_open", bundleOf("source" to source.name.lowercase()))
        navigationService.navigateToDrivingChallenge()
    }
}
