package com.dorreto.rooleconnect.common.viewmodels.assurance

import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieCatagory
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorretoState
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The insurance tab's guarantees page: the contract's guarantees by category, the member's status
 * (a non-Premium member sees the inactive categories' guarantees as disabled) and the call button.
 */
class GuaranteesScreenViewModel : BaseAppViewModel() {

    private val guaranteesState = MutableStateFlow<FlowUiState<List<GarantieCatagory>>>(FlowUiState.Loading)
    val garanties: StateFlow<FlowUiState<List<GarantieCatagory>>> = guaranteesState

    private val webApiService: IWebApiService
        get() = IoC.getInstance<IWebApiService>()

    private val contractsRepository: IContractsRepository
        get() = IoC.getInstance<IContractsRepository>()

    private val settingsRepository: ISettingsRepository
        get() = IoC.getInstance<ISettingsRepository>()

    /** Called on each composition of the page: loads once. */
    override fun onInitialize() {
        super.onInitialize()
        if (isInitialized.get()) return
        isInitialized.set(true)
        getGaranties()
    }

    fun getGaranties() {
        // Loading first, so a refetch shows loading until the answer.
        guaranteesState.value = FlowUiState.Loading
        // Not tied to the view model's lifetime: the call finishes and sets the state even after
        // the page is gone.
        CoroutineScope(Dispatchers.IO).launch {
            guaranteesState.value = when (val result = webApiService.garanties()) {
                is ResultWrapper.Success -> FlowUiState.Success(result.value.data.orEmpty())
                is ResultWrapper.GenericError -> FlowUiState.Error(result.errorMessage ?: "")
                is ResultWrapper.NetworkError -> FlowUiState.Error("network")
            }
        }
    }

    /** The member's state as the contract gives it (Free when it names none). */
    fun memberStatus(): UserDorretoState =
        UserDorretoState.entries.firstOrNull { it.name == contractsRepository.getCurrentContract()?.member?.memberState } ?: UserDorretoState.Free

    /** The Eden Auto pack has no disabled-guarantees notice. */
    fun isPackServiceEdenAuto(): Boolean =
        contractsRepository.getCurrentContract()?.packServices?.libelle?.contains("Eden Auto", ignoreCase = true) == true

    fun callDorreto() {
        navigationService.callPhone(settingsRepository.getAppSettings().getCustomerRelationshipNumber())
    }
}
