/*
 * Drives the vehicle report screen: it holds six report steps per contract, turns the number of
 * validated steps into a completion level and badge, and asks the maintenance book repository for
 * the PDF report. onInitialize must run first, because it subscribes to four report step event
 * types on the RxBus, fills reportSteps from the per-membership cache in maintenanceBookService
 * (or builds the six default steps and caches them), and then computes the badge. The check
 * methods read each step's isValidate flag. generateReport reads activation flags by list
 * position, sends the operations that have invoices, and then opens the returned file or an error
 * popup.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportViewModel
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.VehicleReportOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportDiagSuccessEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportNextOperationsSuccessEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportOperationsSuccessEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportStepSuccessEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The four constructor parameters without val go only to BaseAppViewModel. Most private
 * dependencies are used here and are also passed to every VehicleReportStepViewModel built in
 * onInitialize, so each step shares the same repositories and services.
 */
class VehicleReportViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val maintenanceBookRepository: IMaintenanceBookRepository,
    private val maintenanceBookService: IMaintenanceBookService,
    private val contractsRepository: IContractsRepository,
    private val messageService: MessageService,
    private val settingsService: ISettingsService,
    private val gloveBoxService: IGloveBoxService,
    private val gloveBoxRepository: IGloveBoxRepository,
    private val fileService: IFilesService,
    private val dealsService: IDealsService,
    private val batchService: IBatchService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService),
    IVehicleReportViewModel {

    /**
     * The summary and HistoVec texts are string resource ids held in Compose int state, so the UI
     * reads ids rather than resolved strings.
     */
    override val summaryTitle: MutableIntState =
        mutableIntStateOf(R.string.vehicle_equipment_report_summary_title)

    override val summaryContent: MutableIntState =
        mutableIntStateOf(R.string.vehicle_equipment_report_summary_content)

    override val histovecTitle: MutableIntState =
        mutableIntStateOf(R.string.vehicle_equipment_report_histovec_title)

    override val histovecContent: MutableIntState =
        mutableIntStateOf(R.string.vehicle_equipment_report_histovec_content)

    /**
     * The button starts disabled; only checkReportMandatoryValidity enables or disables it, from
     * the first three steps. Its action opens the vehicle report screen through the navigation
     * service captured from the constructor.
     */
    override val summaryButton: MutableState<DorretoButtonViewModel> =
        mutableStateOf(
            DorretoButtonViewModel(
                title = ObservableField(R.string.vehicle_fast_action_report),
                titleColor = ObservableField(R.color.color_neutral_900),
                background = ObservableField(R.drawable.dorreto_default_yellow_button),
                action = { navigationService.navigateToVehicleReport() },
                isEnable = ObservableField<Boolean>(false)
            )
        )

    /**
     * Set to true when generation starts and back to false on both the success and error paths. It
     * is written on the main thread once the request returns.
     */
    override val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts at Not and is raised only by updateCompletionBadge. No shown code lowers it when
     * steps later become invalid. getStateTagGeneration also reads it to label the generation tag.
     */
    override val completionState: MutableState<VehicleReportCompletionState> =
        mutableStateOf(VehicleReportCompletionState.Not)

    /**
     * Starts on the "not" badge title and is replaced with the basic, advance or complete title
     * whenever updateCompletionBadge raises completionState.
     */
    override val badgeTitle: MutableIntState =
        mutableIntStateOf(R.string.vehicle_report_badge_title_not)

    override val badgeContent: MutableIntState =
        mutableIntStateOf(R.string.vehicle_report_badge_content)

    /**
     * Filled in onInitialize with the six steps in a fixed order: KILOMETER, CT, OPERATIONS, DIAG,
     * REMINDERS, CERT. Other methods index this list by position, so the order must be kept. The
     * list object is also the one stored in maintenanceBookService.reportSteps, so it is shared
     * with that cache.
     */
    override val reportSteps: MutableList<IVehicleReportStepViewModel> = mutableListOf()

    override fun openHistoVecPopup() {
        navigationPopupService.openVehicleReportHistoVec()
    }

    /**
     * Logs the tap as an analytics action before handing a VIEW intent for the external page to
     * the navigation service.
     */
    override fun openHistoVec() {
        tagAction(R.string.tag_button_vehicle_report_histovec)
        navigationService.navigateToIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://histovec.interieur.gouv.fr/histovec/proprietaire")))
    }

    /**
     * Returns true only when myDeals is loaded and contains a deal with the fixed id below. A null
     * deal list yields false through the elvis fallback, not an exception.
     */
    override fun needAutorigine(): Boolean {
        return dealsService.myDeals?.filter { it.id == "cloq2tzl204242xmr80dmb9sh" }
            ?.isNotEmpty() ?: false
    }

    /**
     * Uses the same deal id as needAutorigine and opens it as a MobilityAndLeisure deal, so both
     * methods must change together.
     */
    override fun openAutorigine() {
        tagAction(R.string.tag_button_vehicle_report_start)
        navigationService.navigateToDealInfo("cloq2tzl204242xmr80dmb9sh", DealType.MobilityAndLeisure)
    }

    /**
     * Requires at least three steps, because indexes 0, 1 and 2 (kilometer, CT, operations) are
     * read directly. As a side effect it enables the summary button when all three are validated
     * and disables it otherwise. An empty list returns false and leaves the button unchanged.
     */
    override fun checkReportMandatoryValidity(): Boolean {
        if (reportSteps.isNotEmpty()) {
            val isValid =
                reportSteps[0].isValidate.value && reportSteps[1].isValidate.value && reportSteps[2].isValidate.value
            summaryButton.value.isEnable?.set(isValid)
            return isValid
        }
        return false
    }

    /**
     * Counts every validated step, mandatory or optional. More than three means at least four. For
     * example, the three mandatory steps plus DIAG give 4 and pass, while any three steps alone
     * give 3 and fail.
     */
    override fun checkReportAdvanceValidity(): Boolean {
        if (reportSteps.isNotEmpty()) {
            val validSteps = reportSteps.filter { it.isValidate.value }
            return validSteps.size > 3
        }
        return false
    }

    /**
     * True only when every step in the list is validated; with the six default steps that means 6
     * of 6. An empty list returns false instead of counting as complete.
     */
    override fun checkReportCompleteValidity(): Boolean {
        if (reportSteps.isNotEmpty()) {
            val validSteps = reportSteps.filter { it.isValidate.value }
            return validSteps.size == reportSteps.size
        }
        return false
    }

    override fun openReport() {
        tagAction(R.string.tag_button_vehicle_report_start)
        navigationService.navigateToVehicleReport()
    }

    /**
     * Sets isLoading before anything else so the UI shows progress during the tagging and the
     * request. The analytics level comes from the current completionState, so the badge must
     * already be up to date.
     */
    override fun generateReport() {
        isLoading.value = true
        val objParameters = Bundle()
        objParameters.putString("level", getStateTagGeneration())
        tagAction(R.string.tag_button_vehicle_report_generate, objParameters)
        // Only maintenance book operations with at least one invoice are sent, each carrying its
        // id, type and invoice list as documents. A null operations list sends an empty list.
        val operations = mutableListOf<VehicleReportOperation>()
        maintenanceBookService.operations?.forEach {
            if (!it.invoices.isNullOrEmpty()) {
                operations.add(
                    VehicleReportOperation(
                        operationId = it.id,
                        operationType = it.operationType,
                        documents = it.invoices
                    )
                )
            }
        }

        // The request runs on the IO dispatcher, and the result is handled back on Main, where the
        // Compose states and navigation are touched. The launch returns at once, so the Batch
        // event below is sent before the response arrives.
        CoroutineScope(Dispatchers.Main).launch {
            val publisher = withContext(Dispatchers.IO) {
                // Index 1 is the CT step and index 5 is the CERT step, by the order built in
                // onInitialize. Their isActivated values become the technical inspection and
                // transfer certificate flags. Fewer than six steps would throw here.
                maintenanceBookRepository.generateVehicleReport(
                    maintenanceBookId = maintenanceBookService?.maintenanceBookId
                        ?: "",
                    isControleTechniqueAJour = reportSteps[1].isActivated.value,
                    isCertificatCessionNeeded = reportSteps[5].isActivated.value,
                    userResponses = operations
                )
            }
            // Any Success counts as success; every other ResultWrapper case takes the error popup
            // branch.
            if (publisher is ResultWrapper.Success<*>) {
                isLoading.value = false
                tagAction(R.string.tag_button_vehicle_report_generate_success)
                // The payload is cast to DorretoResponse of GloveBoxFile. When it carries a uuid,
                // the PDF viewer opens, the glove box files for the current contract are refreshed
                // so the new report appears there, and the screen goes back. Without a uuid,
                // loading stops but the user stays on this screen.
                if ((publisher.value as DorretoResponse<GloveBoxFile>).data?.uuid != null) {
                    fileService.openViewerForPdfFile((publisher.value as DorretoResponse<GloveBoxFile>).data?.uuid!!)
                    if (sessionService.currentContract != null) {
                        gloveBoxService.updateGloveBoxFiles(sessionService.currentContract!!)
                    }
                    navigationService.back()
                }
            } else {
                isLoading.value = false
                tagAction(R.string.tag_button_vehicle_report_generate_error)
                navigationPopupService.openErrorPopup(
                    MutableLiveData(R.string.vehicle_equipment_report_error_title),
                    MutableLiveData(R.string.vehicle_equipment_report_error_content),
                    buttonVisible = MutableLiveData(true),
                    buttonText = MutableLiveData(R.string.driving_challenge_rewards_error_button)
                )
            }
        }
        // Sent for every generation attempt whatever the outcome, tagged with the current
        // membership id.
        batchService.trackEvent(
            "vehiclereport_generate", hashMapOf(
                "id_adhesion" to sessionService.currentContract?.membershipId!!
            )
        )
    }

    override fun navigateBack() {
        navigationService.back()
    }

    /**
     * Runs the base initialization first, then subscriptions, then step loading, then the badge,
     * and only then marks the view model initialized.
     */
    override fun onInitialize() {
        super.onInitialize()

        // Listen to the report step events sent on the message bus
        DorretoLogger.log("DorretoLog Message subscribe in", VehicleReportStepSuccessEvent::class.java.name)
        // Each of the four event types follows the same pattern: listen on the RxBus, log the
        // subscription, and add the subscription to disposables so the base class can dispose it.
        // Each subscriber closure receives its event class and this view model.
        val stepObservable = MessageService.RxBus.listen(VehicleReportStepSuccessEvent::class.java)
        stepObservable.doOnDispose(MessageServiceSubscribeClosure(VehicleReportStepSuccessEvent::class.java))
        disposables.add(
            stepObservable.subscribe(
                VehicleReportViewModelOnInitializeInlinedSubscribeClosure<VehicleReportStepSuccessEvent>(VehicleReportStepSuccessEvent::class.java, this)
            )
        )
        DorretoLogger.log("DorretoLog Message subscribe in", VehicleReportOperationsSuccessEvent::class.java.name)
        val operationsObservable = MessageService.RxBus.listen(VehicleReportOperationsSuccessEvent::class.java)
        operationsObservable.doOnDispose(MessageServiceSubscribeClosure(VehicleReportOperationsSuccessEvent::class.java))
        disposables.add(
            operationsObservable.subscribe(
                VehicleReportViewModelOnInitializeInlinedSubscribeClosure2<VehicleReportOperationsSuccessEvent>(VehicleReportOperationsSuccessEvent::class.java, this)
            )
        )
        DorretoLogger.log("DorretoLog Message subscribe in", VehicleReportDiagSuccessEvent::class.java.name)
        val diagObservable = MessageService.RxBus.listen(VehicleReportDiagSuccessEvent::class.java)
        diagObservable.doOnDispose(MessageServiceSubscribeClosure(VehicleReportDiagSuccessEvent::class.java))
        disposables.add(
            diagObservable.subscribe(
                VehicleReportViewModelOnInitializeInlinedSubscribeClosure3<VehicleReportDiagSuccessEvent>(VehicleReportDiagSuccessEvent::class.java, this)
            )
        )
        DorretoLogger.log("DorretoLog Message subscribe in", VehicleReportNextOperationsSuccessEvent::class.java.name)
        val nextOperationsObservable = MessageService.RxBus.listen(VehicleReportNextOperationsSuccessEvent::class.java)
        nextOperationsObservable.doOnDispose(MessageServiceSubscribeClosure(VehicleReportNextOperationsSuccessEvent::class.java))
        disposables.add(
            nextOperationsObservable.subscribe(
                VehicleReportViewModelOnInitializeInlinedSubscribeClosure4<VehicleReportNextOperationsSuccessEvent>(VehicleReportNextOperationsSuccessEvent::class.java, this)
            )
        )

        // Cleared first so a repeated initialization replaces the steps instead of appending a
        // second set.
        reportSteps.clear()
        // The cache is keyed by membership id. A missing map, a missing entry, or an empty list
        // all lead to building the defaults, so each contract keeps its own step progress across
        // screens.
        if (maintenanceBookService.reportSteps?.get(sessionService.currentContract?.membershipId)
                .isNullOrEmpty()
        ) {
            // This local list shadows the reportSteps property, which is why the property is
            // reached below through this@VehicleReportViewModel.
            val reportSteps = mutableListOf<IVehicleReportStepViewModel>()
            reportSteps.add(
                VehicleReportStepViewModel(
                    sessionService = sessionService,
                    navigationService = navigationService,
                    tagService = tagService,
                    navigationPopupService = navigationPopupService,
                    contractsRepository = contractsRepository,
                    messageService = messageService,
                    maintenanceBookRepository = maintenanceBookRepository,
                    settingsService = settingsService,
                    gloveBoxService = gloveBoxService,
                    gloveBoxRepository = gloveBoxRepository
                ).apply {
                    // Every default step starts with isValidate false, so a freshly built list
                    // always yields the Not state until step events or the step view models change
                    // the flags.
                    this.title.intValue =
                        R.string.vehicle_equipment_report_kilometer_mandatory
                    this.icon.intValue =
                        R.drawable.vehicle_equipment_vehicle_report_kilometers
                    this.step.value = VehicleReportStep.KILOMETER
                    this.needSubTitle.value = false
                    this.isValidate.value = false
                }
            )
            reportSteps.add(
                VehicleReportStepViewModel(
                    sessionService = sessionService,
                    navigationService = navigationService,
                    tagService = tagService,
                    navigationPopupService = navigationPopupService,
                    contractsRepository = contractsRepository,
                    messageService = messageService,
                    maintenanceBookRepository = maintenanceBookRepository,
                    settingsService = settingsService,
                    gloveBoxService = gloveBoxService,
                    gloveBoxRepository = gloveBoxRepository
                ).apply {
                    this.title.intValue =
                        R.string.vehicle_equipment_report_ct_mandatory
                    this.icon.intValue =
                        R.drawable.vehicle_equipment_vehicle_report_ct
                    this.step.value = VehicleReportStep.CT
                    this.needSubTitle.value = false
                    this.isValidate.value = false
                }
            )
            reportSteps.add(
                VehicleReportStepViewModel(
                    sessionService = sessionService,
                    navigationService = navigationService,
                    tagService = tagService,
                    navigationPopupService = navigationPopupService,
                    contractsRepository = contractsRepository,
                    messageService = messageService,
                    maintenanceBookRepository = maintenanceBookRepository,
                    settingsService = settingsService,
                    gloveBoxService = gloveBoxService,
                    gloveBoxRepository = gloveBoxRepository
                ).apply {
                    this.title.intValue =
                        R.string.vehicle_equipment_report_operations_mandatory
                    this.icon.intValue =
                        R.drawable.vehicle_equipment_vehicle_report_operations
                    this.step.value = VehicleReportStep.OPERATIONS
                    this.needSubTitle.value = false
                    this.isValidate.value = false
                }
            )
            reportSteps.add(
                VehicleReportStepViewModel(
                    sessionService = sessionService,
                    navigationService = navigationService,
                    tagService = tagService,
                    navigationPopupService = navigationPopupService,
                    contractsRepository = contractsRepository,
                    messageService = messageService,
                    maintenanceBookRepository = maintenanceBookRepository,
                    settingsService = settingsService,
                    gloveBoxService = gloveBoxService,
                    gloveBoxRepository = gloveBoxRepository
                ).apply {
                    this.title.intValue =
                        R.string.vehicle_equipment_report_diag_optionnal_title
                    this.icon.intValue =
                        R.drawable.vehicle_equipment_vehicle_report_diag
                    this.step.value = VehicleReportStep.DIAG
                    this.needSubTitle.value = true
                    // DIAG is the only step with needSubTitle true, and the only one that sets a
                    // subtitle resource.
                    this.subTitle.intValue =
                        R.string.vehicle_equipment_report_diag_optionnal_desc
                    this.isValidate.value = false
                }
            )
            reportSteps.add(
                VehicleReportStepViewModel(
                    sessionService = sessionService,
                    navigationService = navigationService,
                    tagService = tagService,
                    navigationPopupService = navigationPopupService,
                    contractsRepository = contractsRepository,
                    messageService = messageService,
                    maintenanceBookRepository = maintenanceBookRepository,
                    settingsService = settingsService,
                    gloveBoxService = gloveBoxService,
                    gloveBoxRepository = gloveBoxRepository
                ).apply {
                    this.title.intValue =
                        R.string.vehicle_equipment_report_operations_optionnal_title
                    this.icon.intValue =
                        R.drawable.vehicle_equipment_vehicle_report_reminders
                    this.step.value = VehicleReportStep.REMINDERS
                    this.isValidate.value = false
                }
            )
            reportSteps.add(
                VehicleReportStepViewModel(
                    sessionService = sessionService,
                    navigationService = navigationService,
                    tagService = tagService,
                    navigationPopupService = navigationPopupService,
                    contractsRepository = contractsRepository,
                    messageService = messageService,
                    maintenanceBookRepository = maintenanceBookRepository,
                    settingsService = settingsService,
                    gloveBoxService = gloveBoxService,
                    gloveBoxRepository = gloveBoxRepository
                ).apply {
                    this.title.intValue =
                        R.string.vehicle_equipment_report_cert_optionnal
                    this.icon.intValue =
                        R.drawable.vehicle_equipment_vehicle_report_cert_ic
                    this.step.value = VehicleReportStep.CERT
                    this.needSubTitle.value = false
                    this.isValidate.value = false
                }
            )
            // The new list is stored in the cache before being copied into the property, so later
            // initializations for the same membership take the else branch. The same step objects
            // are shared by the cache and this view model.
            maintenanceBookService.reportSteps?.set(
                sessionService.currentContract?.membershipId!!,
                reportSteps
            )
            this@VehicleReportViewModel.reportSteps.addAll(reportSteps)
        } else {
            // Reuses the cached step view models for the current membership, keeping their
            // validation and activation state from earlier visits.
            this@VehicleReportViewModel.reportSteps.addAll(maintenanceBookService.reportSteps!![sessionService.currentContract?.membershipId]!!)
        }
        // The badge is computed once reportSteps holds the steps for the current contract.
        updateCompletionBadge()
        isInitialized.set(true)
        isInitializing.set(false)
    }

    /**
     * Reads the step flags in three independent checks, raising the state from Basic to Advance to
     * Complete. When several checks pass, the last one wins. For example, with four of six steps
     * valid (the three mandatory ones plus one more), Basic is set and then replaced by Advance.
     * With all six valid, it ends at Complete.
     */
    internal fun updateCompletionBadge() {
        // The vehiclereport_basic event is skipped only while the state is already Basic. From
        // Not, Advance or Complete, a passing mandatory check sets Basic again and sends the event
        // before the later checks raise the state.
        if (checkReportMandatoryValidity() && completionState.value != VehicleReportCompletionState.Basic) {
            badgeTitle.intValue = R.string.vehicle_report_badge_title_basic
            completionState.value = VehicleReportCompletionState.Basic
            batchService.trackEvent(
                "vehiclereport_basic", hashMapOf(
                    "id_adhesion" to sessionService.currentContract?.membershipId!!
                )
            )
        }
        // Does not require the mandatory steps: any four validated steps reach Advance, even if
        // kilometer, CT or operations is not validated.
        if (checkReportAdvanceValidity()) {
            badgeTitle.intValue = R.string.vehicle_report_badge_title_advance
            completionState.value = VehicleReportCompletionState.Advance
        }
        if (checkReportCompleteValidity()) {
            badgeTitle.intValue = R.string.vehicle_report_badge_title_complete
            completionState.value = VehicleReportCompletionState.Complete
        }
    }

    /**
     * Maps each completion state to the fixed level label sent with the generation tag. The when
     * is exhaustive over the four states, so adding a state requires a new branch here.
     */
    private fun getStateTagGeneration(): String {
        return when (completionState.value) {
            VehicleReportCompletionState.Not -> ""
            VehicleReportCompletionState.Basic -> "basique"
            VehicleReportCompletionState.Advance -> "avancé"
            VehicleReportCompletionState.Complete -> "complet"
        }
    }
}
