package com.dorreto.rooleconnect.common.viewmodels.assurance

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAssuranceScreenViewModel
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.dorreto.rooleconnect.views.assurance.components.guarantee.GuaranteeDetailScreen
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

/**
 * The insurance tab: follows the current contract, opens the page an auto-start asks for, and
 * sends its buttons' navigation through [state].
 */
class AssuranceScreenViewModel : BaseAppViewModel(), IAssuranceScreenViewModel {

    /**
     * Page order: guarantees first, then disasters.
     */
    override val pages: State<List<Int>> = mutableStateOf(listOf(R.string.assurance_guarantees_page_title, R.string.assurance_disasters_page_title))

    private val contractState = MutableStateFlow<Contract?>(null)
    override val contract: StateFlow<Contract?> = contractState

    /**
     * With replay 1, a collector that starts late still gets the last state. The extra buffer lets
     * tryEmit succeed without suspending. A collector slower than five waiting states would make a
     * tryEmit return false and lose that state.
     */
    private val states = MutableSharedFlow<AssuranceState>(replay = 1, extraBufferCapacity = 4)
    override val state: SharedFlow<AssuranceState> = states

    private val contractsRepository: IContractsRepository
        get() = IoC.getInstance<IContractsRepository>()

    override fun onInitialize() {
        super.onInitialize()
        if (isInitialized.get()) return
        isInitialized.set(true)
        // Read now so the tab has a contract before the flow's first Success.
        contractState.value = contractsRepository.getCurrentContract()
        viewModelScope.launch {
            // Loading and error states keep the last contract shown.
            contractsRepository.getCurrentContractFlow().collect {
                if (it is FlowUiState.Success) contractState.value = it.data
            }
        }
        // Replayed to the first collector until a newer state replaces it.
        states.tryEmit(AssuranceState.Initialized)
    }

    override fun checkAutoStart() {
        // Only DISASTER and ASSURANCE open a page. Any other auto-start, or no session, returns
        // before anything changes.
        val page = when (sessionService?.autoStart) {
            AutoStartType.DISASTER -> AssuranceState.SuccessType.DISASTER
            AutoStartType.ASSURANCE -> AssuranceState.SuccessType.INSURANCE
            else -> return
        }
        // Cleared so the page opens only once per auto-start.
        sessionService.autoStart = AutoStartType.NONE
        states.tryEmit(AssuranceState.Success(page))
    }

    override fun navigate(routeState: AssuranceState.Route) {
        when (routeState) {
            AssuranceState.Route.DECLARATION_OF_DISASTER -> navigationService.navigateFromMainTabToDisaster()
            // The video's address is a resource; the activity's views give the context to read it.
            AssuranceState.Route.VIDEO -> navigationPopupService.getComposeSpace()?.context?.let {
                navigationService.navigateToIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it.getString(R.string.assurance_video_url))))
            }
            AssuranceState.Route.CONTACT -> navigationService.navigateFromMainTabToQuestion()
            AssuranceState.Route.CONTRACT -> navigationService.navigateFromAccountToContract()
        }
        // Handled: a later collector must not navigate again.
        states.resetReplayCache()
    }

    /**
     * The buttons only emit; the screen collects the route and calls navigate, which clears the
     * replay.
     */
    override fun navigateToDeclarationOfDisaster() {
        states.tryEmit(AssuranceState.Navigation(AssuranceState.Route.DECLARATION_OF_DISASTER))
    }

    override fun navigateToVideoScreen() {
        states.tryEmit(AssuranceState.Navigation(AssuranceState.Route.VIDEO))
    }

    override fun navigateToContact() {
        states.tryEmit(AssuranceState.Navigation(AssuranceState.Route.CONTACT))
    }

    override fun navigateToContract() {
        states.tryEmit(AssuranceState.Navigation(AssuranceState.Route.CONTRACT))
    }

    /** The detail screen is drawn over the app in the activity's compose space; its back clears it. */
    override fun navigateToGuaranteeDetailsScreen(garantie: Garantie) {
        // Each opening gets a new detail view model. Without a compose space nothing is drawn.
        navigationPopupService.getComposeSpace()?.setContent {
            DorretoTheme { GuaranteeDetailScreen(garantie, GuaranteeDetailsScreenViewModel()) }
        }
    }
}
