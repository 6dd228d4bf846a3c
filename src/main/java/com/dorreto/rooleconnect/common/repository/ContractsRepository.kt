package com.dorreto.rooleconnect.common.repository

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.DorretoMenuItem
import com.dorreto.rooleconnect.common.data.models.app.MenuEntryType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealersList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FinancialCompensationCeilingResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GuaranteesList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAccount
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The member's contracts: the account loaded from the backend (`v1/init/user`), kept in the local
 * base, and the contract in use (its membership id kept in the shared preferences, so the app
 * comes back to it). Choosing a contract stores its member and vehicle and loads its account
 * settings, then publishes it on the current-contract flow.
 */
class ContractsRepository : IContractsRepository {
    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC
    private val sharedPrefsService: ISharedPrefsService by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val navigationPopupService: INavigationPopupService by IoC
    private val maintenanceBookService: IMaintenanceBookService by IoC
    private val firebaseStorageService: IFirebaseStorageService by IoC

    @Volatile
    private var currentContract: Contract? = null

    @Volatile
    private var contracts: ResultWrapper.Success<DorretoResponse<InitAccount>>? = null

    private val currentContractFlow = MutableStateFlow<FlowUiState<Contract>>(FlowUiState.Loading)

    override fun getCurrentContract(): Contract? = currentContract

    override fun getCurrentContractFlow(): Flow<FlowUiState<Contract>> = currentContractFlow

    override fun getContracts(): ResultWrapper.Success<DorretoResponse<InitAccount>>? = contracts

    override fun initAccount() {
        CoroutineScope(Dispatchers.IO).launch { refreshAccount() }
    }

    /**
     * Loads the account; offline, the contracts of the local base stand in for it.
     */
    override suspend fun refreshAccount() {
        when (val result = webApiService.initAccount()) {
            is ResultWrapper.Success -> {
                contracts = result
                val list = result.value.data?.contracts.orEmpty()
                databaseService.deleteContract()
                databaseService.createOrUpdateContracts(list)
                select(list.firstOrNull { it.membershipId == sharedPrefsService.getMembershipId() } ?: list.firstOrNull())
                // the member's glove-box storage opens with the chosen contract's key
                result.value.data?.userId?.let { firebaseStorageService.initService(it) }
            }
            is ResultWrapper.GenericError -> {
                if (!settingsRepository.canUseOfflineData() || !reloadFromBase()) {
                    currentContractFlow.value = FlowUiState.Error(result.errorMessage ?: "")
                }
            }
            ResultWrapper.NetworkError -> {
                if (!reloadFromBase()) currentContractFlow.value = FlowUiState.Error("")
            }
        }
    }

    override suspend fun reloadLastContract() {
        if (!reloadFromBase()) refreshAccount()
    }

    override suspend fun loadContractWith(membershipId: String?) {
        if (membershipId == null) return
        knownContracts().firstOrNull { it.membershipId == membershipId }?.let { select(it) } ?: run {
            sharedPrefsService.registerMembershipId(membershipId)
            refreshAccount()
        }
    }

    /**
     * Opens the menu of the member's contracts (one entry each, in the account's order, choosing it
     * makes it the current one), with an "add a contract" entry when needAddContract.
     */
    override suspend fun loadContractsPopupMenu(needAddContract: Boolean) {
        if (contracts == null) refreshAccount()
        val items = ArrayList(knownContracts().map { contract ->
            DorretoMenuItem(MenuEntryType.OTHER) { CoroutineScope(Dispatchers.IO).launch { loadContractWith(contract.membershipId) } }
        })
        withContext(Dispatchers.Main) {
            navigationPopupService.openBottomSheetMenuPopupIn(
                true, items, ObservableField(R.string.contracts_menu_title), ObservableField(R.string.contracts_menu_content), ObservableField(needAddContract)
            )
        }
    }

    override suspend fun getContractFromDatabase(): Contract? = runCatching { databaseService.getContracts() }.getOrNull()
        ?.let { list -> list.firstOrNull { it.membershipId == sharedPrefsService.getMembershipId() } ?: list.firstOrNull() }

    override suspend fun getUserFromDatabase(): UserDorreto? = runCatching { databaseService.getUser() }.getOrNull()

    override suspend fun getLocalUser(): UserDorreto? = currentContract?.member ?: getUserFromDatabase()

    override suspend fun getVehicleFromDataBase(): VehicleDorreto = databaseService.getVehicle()

    override suspend fun saveVehicleToDatabase(vehicle: VehicleDorreto) {
        databaseService.deleteVehicule()
        databaseService.createOrUpdateVehicle(vehicle)
    }

    override suspend fun listDistributors(latitude: Double, longitude: Double, radius: Int?): ResultWrapper<DorretoResponse<DealersList>> =
        webApiService.listDistributors(latitude, longitude, radius)

    override suspend fun listGuarantees(): ResultWrapper<DorretoResponse<GuaranteesList>> = webApiService.listGuarantees()

    override suspend fun financialsCompensations(): ResultWrapper<DorretoResponse<FinancialCompensationCeilingResponse>> =
        webApiService.financialsCompensations()

    private suspend fun knownContracts(): List<Contract> =
        contracts?.value?.data?.contracts ?: runCatching { databaseService.getContracts() }.getOrNull().orEmpty()

    private suspend fun reloadFromBase(): Boolean {
        val contract = getContractFromDatabase() ?: return false
        select(contract)
        return true
    }

    /**
     * Makes the contract the current one: its member and vehicle go to the local base, its account
     * settings are loaded, then it is published and its service book's operations are loaded.
     */
    private suspend fun select(contract: Contract?) {
        currentContract = contract
        if (contract != null) {
            sharedPrefsService.registerMembershipId(contract.membershipId)
            contract.member?.let {
                databaseService.deleteUser()
                databaseService.createOrUpdateUser(it)
            }
            contract.vehicle?.let { saveVehicleToDatabase(it) }
            settingsRepository.refreshAccountSettingsFromBase(contract.membershipId)
        }
        currentContractFlow.value = FlowUiState.Success(contract)
        if (contract != null) maintenanceBookService.loadOperations()
    }
}
