/*
 * Backs a vehicle equipment section: a tire report summary card, four per-wheel tire items, state
 * of health (SOH) display data and a good-deals carousel. onInitialize decides whether SOH is
 * shown, then runs its other steps once: it loads tires from the repository's cached reports and
 * subscribes to the reports flow and the deals flow. Each tire list goes through
 * updateTiresReport, which maps API colors to CarooleTireState, writes tiresState by index and the
 * matching item in tiresListReport, then picks the summary text. The status predicates and
 * getRecommandation only read those items, so they reflect whatever the last update wrote. Deals
 * pass through handleDeals, which sets needGoodDeals and hands the list to a closure on the IO
 * dispatcher.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentTireItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentsSectionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGoodDealsCarouselViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsSohReportType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsTiresReportTire
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.utils.capitalizeFirstLetter
import com.dorreto.rooleconnect.common.utils.getMyMonthInStringFromInt
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTirePosition
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.GoodDealsCarouselViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The first four constructor arguments only feed the base class and the carousel factory; the
 * other services and repositories are kept for report, deals and vehicle lookups.
 */
class EquipmentsSectionViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val maintenanceBookService: IMaintenanceBookService,
    internal val maintenanceBookRepository : IMaintenanceBookRepository,
    internal val dealsService: IDealsService,
    private val dealsRepository : IDealRepository,
    private val vehicleService : IVehicleService
) : BaseAppViewModel(
    sessionService,
    navigationService,
    tagService,
    navigationPopupService
), IEquipmentsSectionViewModel {

    override var title = mutableStateOf(R.string.vehicle_equipment_title)

    /**
     * Summary card for the tire report; its contentResource starts as the generic description and
     * is replaced by updateTiresReport or reset when the reports flow emits a non-success state.
     */
    override var tiresReport = mutableStateOf<IEquipmentTireItemViewModel>(
        EquipmentTireItemViewModel().apply {
            titleResource.value = R.string.caroole_summary_title
            contentResource.value = R.string.vehicle_equipment_tires_report_desc
            this.icon.value = R.drawable.diag_pneu_car
            // Goes to the tire report screen only when the cached reports hold a tire section,
            // marking it as read first; otherwise it opens the diagnosis summary popup.
            this.actionClick = {
                val report = maintenanceBookRepository.reports
                if(report?.reportPneus != null){
                    maintenanceBookService.haveReadTireReport()
                    navigationService.navigateFromVehicleInformationsToTiresReport()
                }else{
                    navigationPopupService.openCarooleDiagSummary()
                }
            }
        }
    )

    /**
     * Indices 0 to 3 hold front left, front right, rear left and rear right, in the order
     * updateTiresReport writes them; every entry stays NEUTRAL until a tire list arrives.
     */
    override var tiresState = mutableListOf(
        CarooleTireState.NEUTRAL,
        CarooleTireState.NEUTRAL,
        CarooleTireState.NEUTRAL,
        CarooleTireState.NEUTRAL
    )

    /**
     * Items are seeded with distinct position values so updateTireToHisPosition can match report
     * tires to them by position string; initTireItem later overwrites position with the report's
     * value, or "" when that is null.
     */
    override var tiresListReport = mutableListOf<IEquipmentTireItemViewModel>(
        EquipmentTireItemViewModel().apply {
            position.value = CarooleTirePosition.FRONT_LEFT.value
        },
        EquipmentTireItemViewModel().apply {
            position.value = CarooleTirePosition.FRONT_RIGHT.value
        },
        EquipmentTireItemViewModel().apply {
            position.value = CarooleTirePosition.REAR_LEFT.value
        },
        EquipmentTireItemViewModel().apply {
            position.value = CarooleTirePosition.REAR_RIGHT.value
        }
    )

    override var isDiagOpen = mutableStateOf(false)
    private var carooleViewModel: ICarooleViewModel? = null



    /**
     * Formatted for display by getScanDate; set from the tire report's analysis date in
     * onInitialize and by the reports flow.
     */
    override var reportDate = mutableStateOf<Date?>(null)
    /**
     * Formatted for display by getSohDate_2.
     */
    override var sohDate = mutableStateOf<Date?>(null)
    override var sohStatus = mutableStateOf<EquipmentsSohReportType?>(null)

    override val needGoodDeals = mutableStateOf(false)

    /**
     * Becomes true the first time a non-null tire list reaches updateTiresReport and is never
     * reset here.
     */
    override var reportIsInit = mutableStateOf(false)
    override var displaySoh = mutableStateOf(false)

    // Registers the carousel view model in the IoC container on first access, then reuses it
    override val goodDealsCarouselViewModel: IGoodDealsCarouselViewModel
        get() {
            val viewModel = MyViewModel("EquipmentGoodDealsCarousel", GoodDealsCarouselViewModel::class)
            val instance = if (ViewModelsIoC.ckeckContains(viewModel)) {
                val lazyInstance = ViewModelsIoC.getInstance(viewModel)
                    ?: error("${viewModel.instance}${if (viewModel.named.isNotBlank()) " named ${viewModel.named}" else ""} is not registered in the IoC container")
                lazyInstance.value as GoodDealsCarouselViewModel
            } else {
                // The lazy uses ViewModelsIoC as its lock, so the carousel is built and
                // initialized once, on the first read of value, even if several threads access it.
                ViewModelsIoC.recordViewModelInstance(viewModel, lazy(ViewModelsIoC) {
                    GoodDealsCarouselViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                        onInitialize()
                    }
                })
                ViewModelsIoC.getInstance(viewModel)?.value as GoodDealsCarouselViewModel
            }
            return instance
        }

    override fun navigateBack() {
        navigationService.back()
    }

    override fun openReminder() {
        tagAction(R.string.tag_button_carool_reminder_create)
        val calendar = Calendar.getInstance()
        // Calendar.add clamps the day to the target month, so the 31st plus six months lands on
        // the last day of a shorter month.
        calendar.add(Calendar.MONTH, 6)

        navigationService.navigateToOperationDeclaration(
            type = MaintenanceOperationType.REMINDER,
            categoryIds = arrayOf("Tire"),
            reminderDate = calendar.time,
            descriptionRes = R.string.vehicle_equipment_tires_report_reminder_desc
        )
    }
    override fun openAppointement() {
        tagAction(R.string.tag_button_carool_appointment)
        // Offers two choices: book through the dealer, which tags the view with from=diagpneus and
        // calls takeAppointment with the current contract (the !! throws if there is none), or
        // close the dialog and record an appointment manually.
        navigationPopupService.openBottomSheetAppointmentModalPopupIn(
            actionTakeAppointment = {
                val bundle = Bundle()
                bundle.putString("from","diagpneus")
                tagView(R.string.tag_button_garage_appointment, bundle)
                dealsService.takeAppointment(sessionService.currentContract!!)
            },
            actionNoteAppointment = {
                navigationPopupService.closeOpenedDialog()
                navigationService.navigateToOperationDeclaration(type = MaintenanceOperationType.APPOINTMENT)
            },
            closeParentModal = false
        )
    }
    override fun openReport() {

        // With no report URL this does nothing, and no tag is sent.
        if(maintenanceBookRepository.reports?.reportPneus?.reportUrl != null ){

            tagAction(R.string.tag_button_carool_open_pdf)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(maintenanceBookRepository.reports?.reportPneus?.reportUrl), "application/pdf")
            // NO_HISTORY keeps the PDF viewer activity out of the back stack once the user leaves
            // it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            navigationService.navigateToIntent(intent)

        }

    }

    // Null when no tire, or more than one tire, matches the position
    override fun getTirePosition(
        position: CarooleTirePosition
    ): IEquipmentTireItemViewModel? {
        var result: IEquipmentTireItemViewModel? = null
        // Despite its name, this flag means one match has already been found; a second match
        // returns null at once. Example: two items at FRONT_LEFT give null, one gives that item,
        // none gives null.
        var findMutliple = false
        tiresListReport.forEach {
            if(it.position.value == position.value){
                if(findMutliple)
                    return null
                findMutliple = true
                result = it
            }
        }
        return if(findMutliple) result else null
    }

    override fun openDiag(context: Context) {
        // With no Caroole view model, the popup opens after a 300 ms delay on IO and then a switch
        // to Main, and no view tag is sent; otherwise it opens at once on Main after tagging.
        if(carooleViewModel == null){
            CoroutineScope(Dispatchers.IO).launch {
                delay(300)
                CoroutineScope(Dispatchers.Main).launch {
                    navigationPopupService.openCaroolePopup(
                        carooleViewModel,
                        true
                    )
                }
            }
        }else{
            CoroutineScope(Dispatchers.Main).launch {
                tagView(R.string.tag_view_carool_open)
                navigationPopupService.openCaroolePopup(
                    carooleViewModel,
                    true
                )
            }
        }
    }

    override fun navigateToInformationsVehicle() {
        navigationService.navigateFromTiresReportToVehicleInformations()
    }

    private suspend fun handleDealsInBackground(entryList: List<AutoDeal>?) = coroutineScope {
        // coroutineScope suspends until every coroutine the closure launches in this scope has
        // finished.
        EquipmentsSectionViewModelHandleDealsClosure(entryList, this@EquipmentsSectionViewModel)(this)
    }

    override fun openSoh() {
        navigationService.navigateFromVehicleInformationsToSohSummary()
    }

    override fun openSohResult() {
        navigationService.navigateFromVehicleInformationsToSohReport()
    }

    /**
     * Chooses text by priority: the RED pass, then WARN, then any item. Within a pass the last
     * matching item in list order wins, because each match overwrites targetColor. After
     * initTireItem a recommendation is never empty, since a null one becomes ".".
     */
    override fun getRecommandation(): String {

        var targetColor = ""

        tiresListReport.forEach {
            if (it.tireState.value == CarooleTireState.RED) {
                targetColor = it.recommendation.value ?: ""
            }
        }

        if (targetColor.isEmpty()) {

            tiresListReport.forEach {
                if (it.tireState.value == CarooleTireState.WARN) {
                    targetColor = it.recommendation.value ?: ""
                }
            }
        }

        if (targetColor.isEmpty()) {

            tiresListReport.forEach {
                // This fallback ignores state, so it returns the last item's recommendation.
                targetColor = it.recommendation.value ?: ""
            }
        }

        return targetColor
    }
    /**
     * OFF alone does not ask for an appointment; only RED or WARN do.
     */
    override fun needAppointement(): Boolean {
        return tiresListReport.any {
            it.tireState.value == CarooleTireState.RED || it.tireState.value == CarooleTireState.WARN
        }
    }

    override fun isAllGreen(): Boolean {
        // NEUTRAL counts as not green, so this is false until every one of the four items has
        // received a GREEN report.
        return !tiresListReport.any { it.tireState.value != CarooleTireState.GREEN }
    }
    /**
     * Treats an OFF sensor like a RED tire when choosing the alert text in updateTiresReport.
     */
    override fun detectTireProblem(): Boolean {
        return tiresListReport.any {
            (it.tireState.value == CarooleTireState.RED || it.tireState.value == CarooleTireState.OFF)
        }
    }
    override fun haveWarnStatus(): Boolean {
        return tiresListReport.any { it.tireState.value == CarooleTireState.WARN }
    }
    override fun haveOffStatus(): Boolean {
        return tiresListReport.any { it.tireState.value == CarooleTireState.OFF }
    }
    override fun haveRedStatus(): Boolean {
        return tiresListReport.any { it.tireState.value == CarooleTireState.RED }
    }

    override fun getScanDate(): String {
        // Builds "day monthName year": for a month formatted as "03", getMyMonthInStringFromInt
        // receives 2, because it takes a zero-based month index. Day and year use the default
        // locale's digits.
        return if(reportDate.value != null) {
            val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
            val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            val day = dayFormat.format(reportDate.value!!)
            val month = monthFormat.format(reportDate.value!!)
            "$day ${getMyMonthInStringFromInt(month.toInt() - 1)} ${
                yearFormat.format(
                    reportDate.value!!
                )
            }"
        }else{
            ""
        }
    }

    /**
     * Same layout as getScanDate, applied to sohDate; an empty string when no date is set.
     */
    override fun getSohDate_2(): String {
        return if(sohDate.value != null) {
            val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
            val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            val day = dayFormat.format(sohDate.value!!)
            val month = monthFormat.format(sohDate.value!!)
            "$day ${getMyMonthInStringFromInt(month.toInt() - 1)} ${
                yearFormat.format(
                    sohDate.value!!
                )
            }"
        }else{
            ""
        }
    }
    override fun haveReport(): Boolean {
        // Checks the tire list itself, while the summary card's click handler only checks that the
        // tire section exists.
        return maintenanceBookRepository.reports?.reportPneus?.pneus != null
    }
    override fun haveSohResult(): Boolean {
        return maintenanceBookRepository.reports?.reportSoh?.value != null
    }

    override fun onInitialize() {
        super.onInitialize()

        val accountSessionSetting = sessionService.accountSettings
        val displaySohFeature = accountSessionSetting?.isSohEnabled ?: false
        // Runs before the init guard, so SOH visibility is recomputed on every call; with no
        // vehicle on the contract, displaySoh keeps its previous value.
        if(sessionService.currentContract?.vehicle != null){
            val vehicle = sessionService.currentContract?.vehicle!!
            displaySoh.value = vehicleService.isElec(vehicle) && displaySohFeature
        }

        // Everything below runs only once per instance, so the flows are never collected twice.
        if(isInitialized.get())
            return

        // Fills the UI from cached reports right away, before the flow emits anything.
        if (maintenanceBookRepository.reports?.reportPneus?.pneus != null){

            reportDate.value = maintenanceBookRepository.reports?.reportPneus?.dateAnalysis

            updateTiresReport(maintenanceBookRepository.reports?.reportPneus?.pneus!!)
        }

        CoroutineScope(Dispatchers.Main).launch {
            // A Success without a tire section changes nothing; any other state puts the summary
            // text back to the generic description but leaves the tire items as they were.
            maintenanceBookRepository.reportsFlow.collect { value ->
                when(value){
                    is FlowUiState.Success -> {
                        if(value.data?.reportPneus != null){
                            reportDate.value = value.data?.reportPneus?.dateAnalysis
                            updateTiresReport(value.data?.reportPneus?.pneus)
                        }
                    }
                    else ->{
                        tiresReport.value.contentResource.value = R.string.vehicle_equipment_tires_report_desc
                    }
                }
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            // When dealsAutoFlow is null nothing is collected; non-success emissions fall back to
            // the deals cached in dealsService.
            dealsRepository.dealsAutoFlow?.collect { value ->
                handleDeals((value as? FlowUiState.Success)?.data ?: dealsService.myDealsAuto)
            }
        }

        // Handles the cached deals immediately so needGoodDeals is set before the flow emits.
        handleDeals(
            dealsService.myDealsAuto
        )

        isInitialized.set(true)
    }

    internal fun handleDeals(entryList: List<AutoDeal>?) {
        // Elvis binds tighter than &&, so this reads (isGoodDealAuto ?: false) && list not empty.
        // With no dealership, or an empty or null list, it gives false.
        needGoodDeals.value = sessionService.currentContract?.dealership?.isGoodDealAuto ?: false && !entryList.isNullOrEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            handleDealsInBackground(entryList)
        }
    }

    /**
     * Matching is exact and case-sensitive; "ORANGE" maps to WARN, and an empty or unknown color
     * gives NEUTRAL.
     */
    private fun getTireStatus(value: String): CarooleTireState {
        return when(value) {
            "OFF" -> CarooleTireState.OFF
            "RED" -> CarooleTireState.RED
            "ORANGE" -> CarooleTireState.WARN
            "GREEN" -> CarooleTireState.GREEN
            else -> CarooleTireState.NEUTRAL
        }
    }
    /**
     * Copies one report tire into an item, replacing any earlier values; missing manufacturer,
     * dimension or season show as "--".
     */
    private fun initTireItem(equipmentTireItemViewModel: IEquipmentTireItemViewModel, it: EquipmentsTiresReportTire) {
        // The message is cleared first because the diagnosis loop below only appends.
        equipmentTireItemViewModel.tireMessageState.value = ""
        equipmentTireItemViewModel.tireState.value =
            getTireStatus(it.stateColor ?: "")
        equipmentTireItemViewModel.position.value = it.position ?: ""
        equipmentTireItemViewModel.title.value = it.positionLabel?.capitalizeFirstLetter() ?: ""
        equipmentTireItemViewModel.tireInfos.value =
            (it.manufacturer ?: "--") + " | " + (it.dimension ?: "--")
        equipmentTireItemViewModel.tireSeason.value = it.season ?: "--"
        equipmentTireItemViewModel.recommendation.value = it.recommendation ?: ""


        // Ends each diagnosis line with a period and separates lines with newlines. Example:
        // ["Worn", "Low pressure."] gives "Worn.\nLow pressure.".
        it.diagnosis?.forEach {
            if (equipmentTireItemViewModel.tireMessageState.value.length > 0) {
                if (!equipmentTireItemViewModel.tireMessageState.value.endsWith("."))
                    equipmentTireItemViewModel.tireMessageState.value += "."

                equipmentTireItemViewModel.tireMessageState.value += "\n"
            }

            equipmentTireItemViewModel.tireMessageState.value += it

            if (!equipmentTireItemViewModel.tireMessageState.value.endsWith("."))
                equipmentTireItemViewModel.tireMessageState.value += "."
        }

        // A null recommendation became "" above, so it ends up as ".".
        if (!equipmentTireItemViewModel.recommendation.value.endsWith("."))
            equipmentTireItemViewModel.recommendation.value += "."
    }

    private fun updateTireToHisPosition(it: EquipmentsTiresReportTire) {
        // Updates every item whose position equals the tire's; with the seeded distinct positions
        // this is normally a single item.
        tiresListReport.forEach { tireIvm ->
            if(tireIvm.position.value == it.position)
                initTireItem(tireIvm, it)
        }
    }

    /**
     * A null list changes nothing, not even reportIsInit. Tires whose position matches none of the
     * four known values are ignored.
     */
    internal fun updateTiresReport(tires: List<EquipmentsTiresReportTire>?) {

        tires?.let {
            reportIsInit.value = true

            // One pass per position keeps tiresState indices fixed to their wheels whatever the
            // API order; if a position appears twice, the later tire wins in both tiresState and
            // the item.
            it.forEach {
                if (it.position == CarooleTirePosition.FRONT_LEFT.value) {
                    tiresState[0] = getTireStatus(it.stateColor ?: "")
                    updateTireToHisPosition(it)
                }
            }

            it.forEach {
                if (it.position == CarooleTirePosition.FRONT_RIGHT.value) {
                    tiresState[1] = getTireStatus(it.stateColor ?: "")
                    updateTireToHisPosition(it)
                }
            }

            it.forEach {
                if (it.position == CarooleTirePosition.REAR_LEFT.value) {
                    tiresState[2] = getTireStatus(it.stateColor ?: "")
                    updateTireToHisPosition(it)
                }
            }
            it.forEach {
                if (it.position == CarooleTirePosition.REAR_RIGHT.value) {
                    tiresState[3] = getTireStatus(it.stateColor ?: "")
                    updateTireToHisPosition(it)
                }
            }

            // Priority is all green, then RED or OFF, then WARN. If none applies, for example one
            // NEUTRAL tire and the rest GREEN, the previous summary text stays.
            if (isAllGreen()) {
                tiresReport.value.contentResource.value =
                    R.string.vehicle_equipment_tires_report_isgood
            } else if (detectTireProblem()) {
                tiresReport.value.contentResource.value =
                    R.string.vehicle_equipment_tires_report_isalert
            } else if (haveWarnStatus()) {
                tiresReport.value.contentResource.value =
                    R.string.vehicle_equipment_tires_report_iswarn
            }
        }
    }
}
