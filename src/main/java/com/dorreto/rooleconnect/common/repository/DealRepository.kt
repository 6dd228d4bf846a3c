/*
 * Holds the app's good-deal state in observable lists and shared flows, and fills them from the
 * web API with the local database as a fallback. Fetch methods launch on the IO dispatcher and
 * branch on the ResultWrapper outcome. On success they publish the remote data and write it to the
 * database; on failure they read cached rows kept for the current contract's membershipId. Home
 * sections, myDeals, partners and categories are rebuilt in one Main-dispatcher coroutine before
 * Success is emitted on dealsFlow, so a collector finds those lists already filled. Appointment
 * booking picks a web view, a popup or a phone call from the dealership's appointment method.
 */
package com.dorreto.rooleconnect.common.repository

import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentDigitalizedBody
import com.dorreto.rooleconnect.common.data.models.bff.body.SurveyResponseBody
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AppointmentMethod
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoActivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoDeactivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentDigitalizedResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GoodDealsSurveyResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealPosition
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsPositionsList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GoodDealAutoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.utils.trimEmojis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DealRepository : IDealRepository {
    /**
     * Set from the remote auto-deals response in manageSuccessGoodDealsAuto, false when the
     * response lacks the flag; loading cached auto deals leaves it unchanged.
     */
    override var anyActivatedAutoDeal: Boolean = false
    override var haveSeenRating = ObservableField(false)
    /**
     * Cleared by callers and then refilled with the mobile-visible deals in
     * filterAndNotifyGoodDealsHome; containDeal searches it by id.
     */
    override var myDeals: ObservableArrayList<Deal>? = ObservableArrayList()

    override var partners: ArrayList<Partner> = arrayListOf()
    /**
     * The three home sections are rebuilt together on each filterAndNotifyGoodDealsHome, each
     * following the order of its homepage id list.
     */
    override var homeDealSubMainPlans = ObservableArrayList<Deal>()
    override var homeDealTrendingPlans = ObservableArrayList<Deal>()
    override var homeDealUpcomingPlans = ObservableArrayList<Deal>()
    /**
     * Without replay or buffer, a state emitted while no collector is subscribed is lost, and emit
     * suspends until current subscribers have taken the value.
     */
    private val _dealsFlow = MutableSharedFlow<FlowUiState<DealsResponse>>()
    override var dealsFlow: Flow<FlowUiState<DealsResponse>>? = _dealsFlow

    private val _dealsLinkFlow = MutableSharedFlow<FlowUiState<String>>()
    override var dealsLinkFlow: Flow<FlowUiState<String>>? = _dealsLinkFlow

    /**
     * Replay of 1 lets a screen that subscribes late still get the latest auto-deal state,
     * including Loading or Error.
     */
    private val _dealsAutoFlow = MutableSharedFlow<FlowUiState<ArrayList<AutoDeal>>>(replay = 1)
    override var dealsAutoFlow: Flow<FlowUiState<ArrayList<AutoDeal>>>? = _dealsAutoFlow

    // The home asks for its ML deals before it reads them: the last one is replayed to it.
    private val _homeMlDeals = MutableSharedFlow<FlowUiState<DealsResponse>>(replay = 1)
    override var homeMlDeals: Flow<FlowUiState<DealsResponse>> = _homeMlDeals

    /**
     * Filled from the remote list only when the dealership is flagged for auto deals, or from
     * cached rows for the current membership.
     */
    override var myDealsAuto: ObservableArrayList<AutoDeal>? = ObservableArrayList()

    override var pois: ObservableArrayList<DealPosition>? = ObservableArrayList()
    override val listCategories = ObservableArrayList<Category>()

    internal val contractsRepository: IContractsRepository by IoC

    internal val navigationService: INavigationService by IoC
    internal val navigationPopupService: INavigationPopupService by IoC

    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val dorretoStatusService: IDorretoStatusService by IoC

    private val maintenanceBookRepository: IMaintenanceBookRepository by IoC

    internal val messageService: MessageService by IoC

    private val tagService: ITagService by IoC

    /**
     * Linear scan by id; returns false when myDeals is null or empty.
     */
    override fun containDeal(idDeal: String): Boolean {
        myDeals?.forEach {
            if (it.id == idDeal) return true
        }
        return false
    }

    /**
     * Only myDeals is cleared; home sections, partners, categories, auto deals and the flows keep
     * their contents.
     */
    override fun clearsAll() {
        myDeals?.clear()
    }

    /**
     * The dealership's appointment method selects the path. DIGITALISED opens the appointment URL
     * in a bottom-sheet web view, or calls the dealership when there is no URL.
     * DIGITALISEDENRICHED asks for the mileage first. SEMIDIGITALISED opens the garage appointment
     * popup. Any other value calls the dealership. The UI step runs on the calling thread, before
     * the background booking call below is launched.
     */
    override fun takeAppointment() {
        val appointmentMethod = contractsRepository.getCurrentContract()?.dealership?.appointmentMethod
        //Scénarios standards Mobile
        if (appointmentMethod == AppointmentMethod.DIGITALISED.appointmentMethod) {
            if (contractsRepository.getCurrentContract()?.dealership?.appointmentUrl != null) {
                navigationPopupService.openBottomSheetWebViewPopupIn(contractsRepository.getCurrentContract()?.dealership?.appointmentUrl!!, showCloseButton = false)
            } else {
                callDealership()
            }
        } else if (appointmentMethod == AppointmentMethod.DIGITALISEDENRICHED.appointmentMethod) {
            digitalisedEnrichedAppointementTreatment()
        } else if (appointmentMethod == AppointmentMethod.SEMIDIGITALISED.appointmentMethod) {
            navigationPopupService.openBottomSheetAppointmentGaragePopupIn(false)
        } else {
            callDealership()
        }

        //Appel du ws de prise de rdv dans tous les cas avec appointmentMethod != Semi-Digitalisé
        CoroutineScope(Dispatchers.IO).launch {
            // The method is read again from the current contract inside the coroutine, and the
            // returned ResultWrapper is discarded, so the user sees nothing from this call.
            if (contractsRepository.getCurrentContract()?.dealership?.appointmentMethod != AppointmentMethod.SEMIDIGITALISED.appointmentMethod) {
                appointmentGarage(AppointmentBody(contractsRepository.getCurrentContract()?.membershipId, contractsRepository.getCurrentContract()?.dealership?.accountId, contractsRepository.getCurrentContract()?.dealership?.appointmentMethod))
            }
        }
    }

    /**
     * Pre-fills the mileage field with the contract vehicle's mileage as text, or an empty string
     * when it is 0 or unknown; a mileage of 12000 starts the field at "12000".
     */
    private fun digitalisedEnrichedAppointementTreatment() {
        val kilometer =
            contractsRepository.getCurrentContract()?.vehicle?.mileage?.let { if (it != 0) it.toString() else "" } ?: ""
        // This same ObservableField is bound to the popup's edit text and handed to the confirm
        // closure, so the closure reads the value the user typed.
        val mutableObsLabel = ObservableField(kilometer)
        navigationPopupService.openBottomSheetMajKmPopupIn(
                R.string.garage_maj_km_title,
                R.string.garage_maj_km_content,
                R.string.garage_maj_km_edit_text_title,
                true,
                R.string.garage_maj_km_button,
                mutableObsLabel,
                ObservableField(R.string.garage_maj_km_hint)
        ) {
            // The dialog is closed before the background work is launched.
            navigationPopupService.closeOpenedDialog()
            CoroutineScope(Dispatchers.IO).launch(block = DealRepositoryDigitalisedEnrichedAppointementTreatmentClosure1x1(mutableObsLabel, this@DealRepository))
        }
    }


    /**
     * Thin pass-throughs to webApiService; callers handle the ResultWrapper themselves.
     */
    override suspend fun appointmentGarage(appointmentBody: AppointmentBody): ResultWrapper<DorretoResponse<GarageAppointmentResponse>> = webApiService.garageAppointment(appointmentBody)
    override suspend fun garageAppointmentDigitalised(appointmentBody: AppointmentDigitalizedBody): ResultWrapper<DorretoResponse<GarageAppointmentDigitalizedResponse>> = webApiService.garageAppointmentDigitalised(appointmentBody)

    /**
     * Fire-and-forget: results reach the UI only through dealsFlow and the observable lists. A
     * GenericError loads cached deals only when offline data is allowed; otherwise nothing is
     * emitted and the flow stays silent.
     */
    override fun getGoodDealsHome() {
        CoroutineScope(Dispatchers.IO).launch {
            when(val goodDeals = webApiService.getGoodDeals()) {
                is ResultWrapper.GenericError -> {
                    if (settingsRepository.canUseOfflineData())
                        loadLocalsMlDeals()
                }
                is ResultWrapper.NetworkError -> {
                    // The cached deals load unless offline data is disabled and the device is
                    // offline; in that case an error is emitted and the retry popup shown.
                    if (settingsRepository.canUseOfflineData() || dorretoStatusService.isOnline())
                        loadLocalsMlDeals()
                    else {
                        _dealsFlow.emit(FlowUiState.Error("Une erreur est survenue"))
                        // The retry button's closure gets this repository.
                        navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.dialog_error_network_title, R.string.dialog_error_network_content, "", false, buttonTextRes = R.string.dialog_error_network_button, onButtonClick = DealRepositoryGetGoodDealsHomeClosure1x1(this@DealRepository))
                    }
                }
                is ResultWrapper.Success -> {
                    // Only here do remote deals replace the lists and get written to the database.
                    manageSuccessGoodDealsHome(goodDeals)
                }
            }
        }

    }

    /**
     * Emits Loading first. It then emits Success(null) when ML deals are disabled in settings, an
     * Error with the first API error message, or Success with the data. When the response has
     * neither errors nor data, Loading is the last state emitted.
     */
    override suspend fun getMLDealsForHome() {
        _homeMlDeals.emit(FlowUiState.Loading)
        if (!settingsRepository.isDealsMLEnabled()) {
            _homeMlDeals.emit(FlowUiState.Success(null))
            return
        }
        val res = webApiService.getHomeMLGoodDeals()
        when (res) {
            is ResultWrapper.Success -> {
                res.value.errors?.let {
                    if(it.isNotEmpty()) {
                        // A null first error or null message becomes an empty error string.
                        val error = it.first()?.message ?: ""
                        _homeMlDeals.emit(FlowUiState.Error(error))
                        return
                    }
                }
                res.value.data?.let {
                    _homeMlDeals.emit(FlowUiState.Success(it))
                }
            }
            is ResultWrapper.GenericError -> {
                _homeMlDeals.emit(FlowUiState.Error("Une erreur s'est produite"))
            }
            else -> {
                _homeMlDeals.emit(FlowUiState.Error("Une erreur s'est produite"))
            }
        }
    }

    /**
     * Success emits the link, or an empty string when the response has none. NetworkError and
     * other outcomes emit nothing.
     */
    override fun getGoodDealCustomLink(goodDealId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val customLinkWrapper = webApiService.getGoodDealCustomLink(goodDealId)) {
                is ResultWrapper.Success -> {
                    val link = customLinkWrapper.value.data?.link ?: ""
                    _dealsLinkFlow.emit(FlowUiState.Success(link))
                }
                is ResultWrapper.GenericError -> {
                    // The error body is parsed as DorretoResponse; any parse failure is treated as
                    // no body, which silently drops the error.
                    val errorBody = try {
                        Gson().fromJson(customLinkWrapper.responseBody, DorretoResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // only the error codes 3230 and 3240 are forwarded to the link flow
                    if (errorBody != null && !errorBody.errors.isNullOrEmpty() &&
                            (errorBody.errors?.firstOrNull()?.code == 3230 ||
                                    errorBody.errors?.firstOrNull()?.code == 3240)) {

                        val msg = errorBody.errors?.firstOrNull()?.message ?: ""
                        _dealsLinkFlow.emit(FlowUiState.Error(msg))
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * The remote payload is published on the Main dispatcher. Deals, partners, categories and the
     * homepage resume are each persisted in a separate IO coroutine, so the four writes and the UI
     * update run concurrently in no fixed order.
     */
    private fun manageSuccessGoodDealsHome(goodDeals: ResultWrapper.Success<DorretoResponse<DealsResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            myDeals?.clear()
            Log.d("dealsViewModel", "Load remote ML deals")
            filterAndNotifyGoodDealsHome(
                    goodDeals.value.data?.bonsPlans,
                    goodDeals.value.data?.categories,
                    goodDeals.value.data?.homepageResume,
                    goodDeals.value.data?.partners
            )
        }
        // enregister listDeals
        CoroutineScope(Dispatchers.IO).launch {
            val bonsPlans = goodDeals.value.data?.bonsPlans ?: arrayListOf()
            // Each remote deal is tagged with the current membershipId so that
            // getGoodDealsFromBase finds it for this contract. The !! requires a current contract
            // with a membershipId, or the coroutine fails before anything is stored.
            bonsPlans.forEach { deal ->
                if (deal.membershipIds == null) {
                    deal.membershipIds = arrayListOf()
                }
                if (!deal.membershipIds.contains(contractsRepository.getCurrentContract()?.membershipId)) {
                    deal.membershipIds.add(contractsRepository.getCurrentContract()?.membershipId!!)
                }
            }
            // Ids stored earlier for other memberships are merged back in by
            // recordGoodDealsInBase.
            recordGoodDealsInBase(bonsPlans)
        }
        //enregister listPartners
        CoroutineScope(Dispatchers.IO).launch {
            val partners = goodDeals.value.data?.partners ?: arrayListOf()
            recordPartnersInBase(partners)
        }
        //enregister listCategories
        CoroutineScope(Dispatchers.IO).launch {
            val categories = goodDeals.value.data?.categories ?: arrayListOf()
            recordCategoriesInBase(categories)
        }
        //enregister HomePageResume
        CoroutineScope(Dispatchers.IO).launch {
            val homePageResume = goodDeals.value.data?.homepageResume
            recordDealsHomePageResumeInBase(homePageResume)

        }
    }

    /**
     * A Success carrying API errors emits the first error message; a clean Success goes to
     * manageSuccessGoodDealsAuto. A NetworkError either shows the retry popup or falls back to the
     * cache. A GenericError loads the cache only when offline data is allowed and the HTTP code is
     * not 403. Otherwise the raw response body becomes the error message and is checked for known
     * codes.
     */
    override fun getGoodDealsAuto() {
        CoroutineScope(Dispatchers.IO).launch {
            val servicesHistoric = webApiService.getGoodDealsAuto()
            if (servicesHistoric is ResultWrapper.Success) {
                if (!servicesHistoric.value.errors.isNullOrEmpty()) {
                    _dealsAutoFlow.emit(FlowUiState.Error(servicesHistoric.value.errors?.firstOrNull()?.message
                            ?: ""))
                } else manageSuccessGoodDealsAuto(servicesHistoric)
            } else if (servicesHistoric is ResultWrapper.NetworkError) {
                if (!(settingsRepository.canUseOfflineData() || dorretoStatusService.isOnline())) {
                    _dealsAutoFlow.emit(FlowUiState.Error("Une erreur s'est produite"))
                    navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.dialog_error_network_title, R.string.dialog_error_network_content, "", false, buttonTextRes = R.string.dialog_error_network_button, onButtonClick = DealRepositoryGetGoodDealsAutoClosure1x1(this@DealRepository))
                } else {
                    // If the cache holds nothing for this membership, loadLocalsAutoDeals emits
                    // nothing, so Loading stays as the replayed state.
                    _dealsAutoFlow.emit(FlowUiState.Loading)
                    loadLocalsAutoDeals()
                }
            } else if (servicesHistoric is ResultWrapper.GenericError) {
                if (settingsRepository.canUseOfflineData() && servicesHistoric.code != 403) {
                    loadLocalsAutoDeals()
                } else {
                    val errorMessage =
                            servicesHistoric.responseBody ?: ""
                    _dealsAutoFlow.emit(FlowUiState.Error(errorMessage))
                    manageErrorsResponse(servicesHistoric)
                }
            }
        }
    }

    /**
     * Codes are matched as substrings of the raw body text. "3110" is tested first, so a body
     * holding both codes shows the loading-error popup. Any body with neither code shows no popup.
     */
    private fun manageErrorsResponse(goodDealsAuto: ResultWrapper.GenericError) {
        val errorMessage = goodDealsAuto.responseBody ?: ""
        if (errorMessage.contains("3110")) {
            navigationPopupService.openBottomSheetInformationButtonPopupIn(
                R.string.deal_auto_activate_fail_title,
                R.string.deal_auto_web_service_error_on_loading,
                "",
                true,
                R.string.deal_auto_activate_fail_back_button_title
            ) {
                navigationPopupService.closeOpenedDialog()
            }
        } else if (errorMessage.contains("3200")) {
            navigationPopupService.openBottomSheetInformationButtonPopupIn(
                R.string.deal_auto_activate_fail_title,
                R.string.deal_auto_web_service_error_on_get_detail, "", true,
                R.string.deal_auto_activate_fail_back_button_title
            ) {
                navigationPopupService.closeOpenedDialog()
            }
        }
    }
    /**
     * myDealsAuto is always cleared, but it is refilled only when the dealership has
     * isGoodDealAuto. Otherwise Success carries an empty list. The !! on isGoodDealAuto and
     * goodDeals requires both to be present. The response is then handed to a closure in a
     * separate IO coroutine.
     */
    private suspend fun manageSuccessGoodDealsAuto(goodDealsAuto: ResultWrapper.Success<DorretoResponse<GoodDealAutoResponse>>) {
        Log.d("dealsViewModel", "Load remote AUTO deals")
            anyActivatedAutoDeal = goodDealsAuto.value.data?.anyActivatedDeal ?: false
            myDealsAuto?.clear()
            if (contractsRepository.getCurrentContract()?.dealership?.isGoodDealAuto!!) {
                myDealsAuto?.addAll(goodDealsAuto.value.data?.goodDeals!!)
            }
            _dealsAutoFlow.emit(FlowUiState.Success(myDealsAuto!!))
            CoroutineScope(Dispatchers.IO).launch(block = DealRepositoryManageSuccessGoodDealsAutoClosure3(this@DealRepository, goodDealsAuto))
    }

    /**
     * Emoji trimming mutates the caller's Category objects in place before they are stored.
     */
    override suspend fun recordCategoriesInBase(categories: List<Category>) {
        categories.forEach {
            it.name = it.name.trimEmojis()
        }
        databaseService.createOrUpdateDealCategories(categories)
    }

    override suspend fun recordPartnersInBase(partners: List<Partner>) {
        databaseService.createOrUpdateDealPartners(partners)
    }

    override suspend fun recordDealsHomePageResumeInBase(homePageResume: DealHomepageResume?) {
        if (homePageResume != null)
            databaseService.createOrUpdateDealHomePageResume(homePageResume)
    }

    /**
     * Returns as soon as the inner coroutine is launched, so callers do not wait for the write.
     * For each incoming deal whose id matches a stored deal, stored membership ids missing from it
     * are appended. For example, stored [A, B] with incoming [B] is saved as [B, A].
     */
    override suspend fun recordGoodDealsInBase(deals: List<Deal>){
        CoroutineScope(Dispatchers.IO).launch {
            val localDeals = databaseService.getDeals() ?: arrayListOf()
            //sauvegarde des membershipsIds déjà existants
            localDeals.forEach { localDeal ->
                deals.forEach { deal ->
                    if (deal.id == localDeal.id) {
                        localDeal.membershipIds.forEach { membershipID ->
                            if (!deal.membershipIds.contains(membershipID)) {
                                deal.membershipIds.add(membershipID)
                            }
                        }
                    }
                }
            }
            databaseService.createOrUpdateDeals(deals)
        }
    }

    /**
     * Same merge as recordGoodDealsInBase, applied to auto deals. The method returns before the
     * stored list is read or the write is done.
     */
    override suspend fun recordAutoDealsInBase(deals: List<AutoDeal>){
        CoroutineScope(Dispatchers.IO).launch {
            val localAutoDeals = databaseService.getAutoDeals()
            //sauvegarde du membershipsId
            localAutoDeals.forEach { localAutoDeal ->
                deals.forEach { deal ->
                    if (deal.id == localAutoDeal.id) {
                        localAutoDeal.membershipIds.forEach { membershipID ->
                            if (!deal.membershipIds.contains(membershipID)) {
                                deal.membershipIds.add(membershipID)
                            }
                        }
                    }
                }
            }
            databaseService.createOrUpdateAutoDeals(deals)
        }
    }

    override suspend fun getGoodDealCategoriesFromBase() = databaseService.getDealCategories() as ArrayList<Category>

    override suspend fun getGoodDealHomeFromBase() = databaseService.getDealHomePageResume()

    override suspend fun getGoodDealPartnersFromBase() = databaseService.getDealPartners()

    /**
     * Keeps only stored deals whose membershipIds contain the current contract's membershipId, so
     * deals cached for another contract are hidden.
     */
    override suspend fun getGoodDealsFromBase() : ArrayList<Deal>? {
        return databaseService.getDeals()
            .filter { deal -> deal.membershipIds.contains(contractsRepository.getCurrentContract()?.membershipId) } as ArrayList<Deal>?
    }

    override suspend fun getAutoDealsFromBase() : ArrayList<AutoDeal>? {
        return databaseService.getAutoDeals()
            .filter { deal -> deal.membershipIds.contains(contractsRepository.getCurrentContract()?.membershipId) } as ArrayList<AutoDeal>
    }

    /**
     * Returns the first stored category whose lowercased name contains "auto"; for example "Bons
     * plans Auto" matches. Returns null when none does.
     */
    override suspend fun getAutoDealsCategoryFromBase(): Category? {
        return databaseService.getDealCategories()?.firstOrNull { it.name.lowercase().contains("auto") }
    }

    override suspend fun getGoodDealById(id: String) = webApiService.getGoodDealById(id)

    override suspend fun getAutoDealById(id: String, distributorId: String) = webApiService.getAutoDealById(id, distributorId)

    /**
     * The dealer must have a non-null accountId. Success clears the stored and in-memory auto
     * deals, refreshes the account, records a tag and navigates back. A NetworkError closes the
     * open dialog first and offers a retry whose closure receives the same dealer and reason.
     */
    override fun changeDistributor(dealer: Dealer, reason: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val changeDistributorsWrapper = webApiService.changeDistributors(
                    dealer.accountId!!,
                    reason,
                    ""
            )
            when (changeDistributorsWrapper) {
                is ResultWrapper.GenericError -> {
                    navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.garages_change_dialog_title_error, R.string.garages_change_dialog_description_error, "", false, buttonTextRes = R.string.garages_change_dialog_button_error, onButtonClick = DealRepositoryChangeDistributorClosure1x1(this@DealRepository))
                }
                is ResultWrapper.NetworkError -> {
                    navigationPopupService.closeOpenedDialog()
                    navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.dialog_error_network_title, R.string.dialog_error_network_content, "", settingsRepository.canUseOfflineData(), R.string.dialog_error_network_button, onButtonClick = DealRepositoryChangeDistributorClosure1x2(this@DealRepository, dealer, reason))
                }
                is ResultWrapper.Success -> {
                    databaseService.clearAutoDeals()
                    myDealsAuto?.clear()
                    contractsRepository.refreshAccount()
                    tagService.tagAction(R.string.tag_button_service_book_garage_edition_success)
                    navigationService.back()
                }
            }
        }
    }

    override suspend fun listGoodDealsPositions(): ResultWrapper<DorretoResponse<DealsPositionsList>> {
        return webApiService.listGoodDealsPositions()
    }

    override suspend fun activateGoodDealAuto(dealId: String, distributorId: String): ResultWrapper<DorretoResponse<DealAutoActivateResponse>> {
        return webApiService.activateGoodDealAuto(dealId, distributorId)
    }

    override suspend fun deactivateGoodDealAuto(dealId: String, distributorId: String): ResultWrapper<DorretoResponse<DealAutoDeactivateResponse>> {
        return webApiService.deactivateGoodDealAuto(dealId, distributorId)
    }

    /**
     * The review popup opens only on Success with a non-empty list of deal ids. Failures are only
     * logged, and a Success without ids does nothing.
     */
    override suspend fun getGoodDealsSurvey() {
        val result = webApiService.getGoodDealsSurvey()
        if (result is ResultWrapper.Success) {
            result.value.data?.goodDealsIds?.let {
                if (it.isNotEmpty())
                    navigationPopupService.openBottomSheetDealAutoReviewPopupIn(it, DealRepositoryGetGoodDealsSurveyClosure2, false)
            }
        } else
            Log.d("getGoodDealsSurvey", "Erreur lors de la récupération du survey des bons plans auto")

    }

    override suspend fun sendGoodDealsSurveyResponse(surveyResponse: SurveyResponseBody) = webApiService.goodDealsSurveyResponse(surveyResponse)

    /**
     * Stored partners are searched first; the in-memory partners list is used only when the
     * database returns none. Returns null when no id matches.
     */
    override suspend fun getPartnerById(partnerId: String): Partner? {
        val listPartners = databaseService.getDealPartners().ifEmpty { partners }
        listPartners.forEach {
            if (it.id == partnerId) {
                return it
            }
        }
        return null
    }

    /**
     * Returns before the inner coroutine runs. With nothing cached for the current membership,
     * myDealsAuto is left as it was and nothing is emitted.
     */
    override suspend fun loadLocalsAutoDeals(){
        CoroutineScope(Dispatchers.IO).launch {
            val localAutoDeals = getAutoDealsFromBase()
            if (localAutoDeals.isNullOrEmpty()) return@launch
            myDealsAuto?.clear()
            myDealsAuto?.addAll(getAutoDealsFromBase()!!)
            _dealsAutoFlow.emit(FlowUiState.Success(myDealsAuto!!))
        }
    }

    /**
     * Returns before the inner coroutine runs. With no cached deals for the current membership,
     * myDeals and the home lists keep their contents and dealsFlow gets nothing.
     */
    override suspend fun loadLocalsMlDeals(){
        CoroutineScope(Dispatchers.IO).launch {
            val localDeals = getGoodDealsFromBase()
            if (localDeals.isNullOrEmpty()) return@launch
            myDeals?.clear()
            Log.d("dealsViewModel", "Load local ML deals")
            filterAndNotifyGoodDealsHome(localDeals,
                getGoodDealCategoriesFromBase(),
                getGoodDealHomeFromBase(),
                getGoodDealPartnersFromBase())
        }
    }

    /**
     * Deals not visible on mobile are dropped before anything else. The emitted DealsResponse
     * carries the categories as passed in, not the emoji-trimmed copies put into listCategories.
     */
    private fun filterAndNotifyGoodDealsHome(goodDeals: List<Deal>?, categories: List<Category>?, homePageResume: DealHomepageResume?, listPartners: List<Partner>?) {
        val list = goodDeals?.filter { it.isVisibleMobile } ?: arrayListOf()
        CoroutineScope(Dispatchers.Main).launch {
            homeDealSubMainPlans.clear()
            homeDealTrendingPlans.clear()
            homeDealUpcomingPlans.clear()
            homeDealSubMainPlans.addAll(
                getGoodDealsFromHomePageIds(
                    list,
                    homePageResume?.mainPlansIds
                )
            )
            homeDealTrendingPlans.addAll(
                getGoodDealsFromHomePageIds(
                    list,
                    homePageResume?.trendingPlansIds
                )
            )
            homeDealUpcomingPlans.addAll(
                getGoodDealsFromHomePageIds(
                    list,
                    homePageResume?.upcomingPlansIds
                )
            )
            // Appends without clearing; both callers clear myDeals beforehand.
            myDeals?.addAll(list)

            partners.clear()
            partners.addAll(listPartners ?: arrayListOf())

            // liste des catégories avec titre traité pour supprimer les emojis
            listCategories.clear()
            categories?.forEach {
                // New Category objects are built, so the input list is not changed here.
                val category = Category(it.id, it.name.trimEmojis(), it.displayOrder)
                listCategories.add(category)
            }
            Log.d("\ud83c\udf81 DealRepository", "getGoodDealsCategories: $listCategories")
            Log.d("?? DealRepository", "getGoodDealsHome: $goodDeals")
            _dealsFlow.emit(
                FlowUiState.Success(
                    DealsResponse(
                        list,
                        categories,
                        homePageResume,
                        listPartners
                    )
                )
            )
        }
    }

    /**
     * The result follows the order of homepageIds, not of deals. Unknown ids are skipped, and a
     * repeated id adds the deal twice. For example, ids [b, a] over deals [a, b, c] give [b, a];
     * null ids or null deals give an empty list.
     */
    private fun getGoodDealsFromHomePageIds(deals: List<Deal>?, homepageIds: List<String>?): List<Deal> {
        val list = arrayListOf<Deal>()
        homepageIds?.forEach { idDeal ->
            deals?.forEach { deal ->
                if (deal.id == idDeal) {
                    list.add(deal)
                }
            }
        }
        return list
    }

    /**
     * Dials the dealership when a phone number exists; otherwise shows an information popup whose
     * button only closes it.
     */
    private fun callDealership() {
        contractsRepository.getCurrentContract()?.dealership?.phoneNumber?.let {
            navigationService.callPhone(
                it
            )
        } ?: run {
            displayErrorInformation()
        }
    }

    private fun displayErrorInformation() {
        navigationPopupService.openBottomSheetInformationButtonPopupIn(
            R.string.deal_auto_contact_dealership_error_title, R.string.deal_auto_contact_dealership_error_message, "", true,
            R.string.deal_auto_contact_dealership_error_button,
            onButtonClick = {
                navigationPopupService.closeOpenedDialog()
            }
        )
    }

    /**
     * Sends the typed mileage through maintenanceBookRepository. Success launches the follow-up
     * closure with the same value. A GenericError shows the server message, or an empty one, in an
     * error snackbar. A NetworkError shows a message from resources.
     */
    internal fun updateMileage(myKm: String) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val updateMileageResponse = maintenanceBookRepository.updateKilometer(myKm)) {
                is ResultWrapper.Success -> {
                    CoroutineScope(Dispatchers.IO).launch(block = DealRepositoryUpdateMileageClosure1x1(this@DealRepository, myKm))
                }
                is ResultWrapper.GenericError -> {
                    navigationService.displayMessageSnackbar(updateMileageResponse.errorMessage
                            ?: "", isErrorMessage = true)
                }
                is ResultWrapper.NetworkError -> {
                    navigationService.displayMessageSnackbarFromRessources(R.string.update_mileage_error, isErrorMessage = true)
                }
            }
        }
    }

}
