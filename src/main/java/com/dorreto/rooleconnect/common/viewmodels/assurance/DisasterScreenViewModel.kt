package com.dorreto.rooleconnect.common.viewmodels.assurance

import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.DisasterItemStatus
import com.dorreto.rooleconnect.common.data.models.app.DisasterState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GuaranteeFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.assurance.fragments.DisasterWebViewActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The insurance tab's disasters page: the member's disasters, in progress or terminated.
 */
class DisasterScreenViewModel : BaseAppViewModel() {

    private val disastersState = MutableStateFlow<FlowUiState<Map<DisasterState, List<Disaster>>>>(FlowUiState.Loading)
    val memberDisasters: StateFlow<FlowUiState<Map<DisasterState, List<Disaster>>>> = disastersState

    private val webApiService: IWebApiService
        get() = IoC.getInstance<IWebApiService>()

    /** Called on each composition of the page: loads once. */
    override fun onInitialize() {
        super.onInitialize()
        if (isInitialized.get()) return
        isInitialized.set(true)
        fetchMemberDisasters()
    }

    fun fetchMemberDisasters() {
        // Loading first, so a refetch shows loading until the answer.
        disastersState.value = FlowUiState.Loading
        // Not tied to the view model's lifetime: the call finishes and sets the state even after
        // the page is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // A network error carries the fixed text "network" rather than a server message.
            disastersState.value = when (val result = webApiService.memberDisasters()) {
                is ResultWrapper.Success -> FlowUiState.Success(byState(result.value.data.orEmpty()))
                is ResultWrapper.GenericError -> FlowUiState.Error(result.errorMessage ?: "")
                is ResultWrapper.NetworkError -> FlowUiState.Error("network")
            }
        }
    }

    /** A file's details (documents to add) are on the declaration web pages. */
    fun openDisasterDetailsWebView(disaster: Disaster, file: GuaranteeFile) {
        // Every file leads to the same declaration page, whatever disaster or file is given.
        navigationService.navigateFromMainTabToDisasterWebView(DisasterWebViewActionType.DECLARER)
    }

    companion object {
        /**
         * A disaster is terminated once each of its files is closed: refused, or granted and paid.
         * One without files is still in progress. Both states are always present, most recent first.
         */
        fun byState(disasters: List<Disaster>): Map<DisasterState, List<Disaster>> {
            // Sorted before partitioning, so both lists keep the most recent first. Example: A has
            // no files and B has one refused file. A is in progress and B is terminated.
            val (terminated, inProgress) = disasters.sortedByDescending { it.dateEvenement }.partition { disaster ->
                disaster.dossiersGaranties.isNotEmpty() && disaster.dossiersGaranties.all { isClosed(it) }
            }
            return mapOf(DisasterState.IN_PROGRESS to inProgress, DisasterState.TERMINATED to terminated)
        }

        /**
         * A file with no status is open. A granted file needs REGLEE settlement too; granted but
         * unpaid stays open.
         */
        private fun isClosed(file: GuaranteeFile): Boolean =
            file.statut?.code == DisasterItemStatus.REFUSE.code ||
                (file.statut?.code == DisasterItemStatus.ACCORDEE.code && file.etatReglement?.code == DisasterItemStatus.REGLEE.code)
    }
}
