/*
 * Holds the state of the vehicle and service book screen as observable fields and lists for data
 * binding. It loads maintenance operations, builds the vehicle header card from the current
 * contract, and sends invoice attachments and new operation declarations to the maintenance book.
 * onInitialize subscribes to four bus events and reloads operations on every call. Only the first
 * call, gated by the inherited isInitialized flag, sets up the service book and starts collecting
 * three repository flows. Network and database work runs in Dispatchers.IO scopes, and results go
 * back to Dispatchers.Main through separate closure classes that receive this view model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.InvoiceFileSentEvent
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.events.MaintenanceBookOperationDeclaredEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleSwitchTabEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.DorretoVehicleFastAction
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookFastActionViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Constructor parameters without val are only forwarded to the base class and to the fast action
 * view models. The two internal services stay reachable from other code in the module.
 */
class VehicleViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    settingsRepository: ISettingsService,
    dealsRepository: IDealsService,
    private val contractsRepository : IContractsRepository,
    internal val maintenanceBookService : IMaintenanceBookService,
    private val maintenanceBookRepository : IMaintenanceBookRepository,
    private val gloveBoxRepository : IGloveBoxRepository,
    internal val gloveBoxService: IGloveBoxService,
    private val messageService: MessageService,
    private val appLinkService: IAppLinkService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleViewModel {

    /**
     * Log tag used by initServiceBook.
     */
    private val serviceBookViewModelTAG           = "DorretoLog SBVM initialize"
    internal var selectOperationId = ""
    /**
     * Starts on tab index 0.
     */
    override val tabPosition: ObservableField<Int> = ObservableField(0)
    override val progressBarVisibility: ObservableField<Boolean> = ObservableField(false)
    override val servicesBookVisibility: ObservableField<Boolean> = ObservableField(true)
    override val operationsUpcomingMessageServicesBookVisibility: ObservableField<Boolean> = ObservableField(false)
    /**
     * Created with no value, so get() returns null until something sets it.
     */
    override val operationsState: ObservableField<Boolean> = ObservableField()
    /**
     * Stays null until the background job in initVehicleCard builds the header, and each later
     * call to that method replaces it.
     */
    override val headerKmViewModel: ObservableField<ServiceBookKmHeaderViewModel> = ObservableField()
    /**
     * The four fast action view models are built and initialized when this view model is
     * constructed, before onInitialize runs, and each one differs only by its
     * DorretoVehicleFastAction.
     */
    override val appointementFastActionViewModel: ObservableField<ServiceBookFastActionViewModel> = ObservableField(ServiceBookFastActionViewModel(sessionService, navigationService, tagService, navigationPopupService, dealsRepository, DorretoVehicleFastAction.Appointement).apply { onInitialize() })
    override val diagFastActionViewModel: ObservableField<ServiceBookFastActionViewModel> = ObservableField(ServiceBookFastActionViewModel(sessionService, navigationService, tagService, navigationPopupService, dealsRepository, DorretoVehicleFastAction.Diag).apply { onInitialize() })
    override val reminderFastActionViewModel: ObservableField<ServiceBookFastActionViewModel> = ObservableField(ServiceBookFastActionViewModel(sessionService, navigationService, tagService, navigationPopupService, dealsRepository, DorretoVehicleFastAction.Reminder).apply { onInitialize() })
    override val reportFastActionViewModel: ObservableField<ServiceBookFastActionViewModel> = ObservableField(ServiceBookFastActionViewModel(sessionService, navigationService, tagService, navigationPopupService, dealsRepository, DorretoVehicleFastAction.Report).apply { onInitialize() })
    override var newKilometerValue: ObservableField<String> = ObservableField()
    override val showSeeAllHistory: ObservableField<Boolean> = ObservableField(false)
    override val needFastActionInit: ObservableField<Boolean> = ObservableField(false)
    /**
     * ObservableArrayList notifies bound views on each add, remove or replace.
     */
    override val pastMaintenanceOverview: ObservableArrayList<IServicesBookItemViewModel> = ObservableArrayList()
    override val upcomingMaintenances: ObservableArrayList<IServicesBookItemViewModel>  = ObservableArrayList()

    /**
     * Picks the declaration screen from the current operations. If any operation has a type other
     * than MAINTENANCEDONE, the user first chooses the kind. An empty list, or a list holding only
     * MAINTENANCEDONE entries, opens the declaration for MAINTENANCEDONE directly.
     */
    override fun addHistoryMaintenanceOperation() {
        CoroutineScope(Dispatchers.IO).launch {
            // The service result is used when it is non-null. A null result falls back to the
            // operations stored in the database.
            val operationMaintenanceList = maintenanceBookService.getOperations()
                ?: maintenanceBookRepository.getOperationsFromDatabase()
            // Let the user choose the operation kind once something other than a done maintenance exists
            if (operationMaintenanceList.isNotEmpty() && operationMaintenanceList.any {it.operationType != MaintenanceOperationType.MAINTENANCEDONE}) {
                navigationService.navigateToChooseOperationDeclaration()
                // Returning here keeps the code from also opening the MAINTENANCEDONE declaration
                // below.
                return@launch
            }

            navigationService.navigateToOperationDeclaration(MaintenanceOperationType.MAINTENANCEDONE)
        }
    }

    override fun openMaintenanceHistory() {
        tagService.tagAction(R.string.tag_button_service_book_operations_show_all)
        navigationPopupService.openBottomSheetMaintenanceHistoryPopupIn()
    }

    override fun openServiceBookTuto() {
        tagService.tagView(R.string.tag_view_service_book_onboarding)
        navigationPopupService.openVehicleTuto()
    }

    // The session value takes precedence over the app link one
    override var autoStart: AutoStartType
        get() = if (sessionService.getAutoStart() ?: AutoStartType.NONE != AutoStartType.NONE)
            /**
             * The second call must return the same non-null value as the first, or the !! throws.
             */
            sessionService.getAutoStart()!!
        else if(appLinkService.autoStart ?: AutoStartType.NONE != AutoStartType.NONE)
            appLinkService.autoStart!!
        else
            AutoStartType.NONE
        set(value) {
            // Writing both stores keeps the two sources in agreement. Setting NONE clears both, so
            // the getter then returns NONE.
            appLinkService.autoStart = value
            sessionService.setAutoStart(value)
        }

    /**
     * initializeMessaging and getOperations run on every call, before the guard. The rest runs
     * only until isInitialized has been set once.
     */
    override fun onInitialize() {
        super.onInitialize()
        initializeMessaging()
        getOperations()
        if (isInitialized.get())
            return

        // Tells the fast action views that they need initialising for this first setup.
        needFastActionInit.set(true)

        isInitialized.set(true)
        // initServiceBook returns early while isInitializing is true, so the flag is cleared
        // before it is called.
        isInitializing.set(false)

        initServiceBook()
        // Each of the three collectors passes every emission of its flow to a closure holding this
        // view model. They run in new Main scopes created here, not in a scope owned by the view
        // model.
        CoroutineScope(Dispatchers.Main).launch {
            gloveBoxRepository.getGloveBoxFiles()
                .collect(VehicleViewModelOnInitializeClosure1x1(this@VehicleViewModel))
        }
        CoroutineScope(Dispatchers.Main).launch {
            maintenanceBookRepository.getOperationsFlow()
                .collect(VehicleViewModelOnInitializeClosure2x1(this@VehicleViewModel))
        }
        CoroutineScope(Dispatchers.Main).launch {
            contractsRepository.getCurrentContractFlow()
                .collect(VehicleViewModelOnInitializeClosure3x1(this@VehicleViewModel))
        }
    }

    /**
     * Subscribes to four event types on the shared RxBus, logging each subscription first. Every
     * subscription is added to the inherited disposables.
     */
    private fun initializeMessaging() {
        var eventName = "DorretoLog Message subscribe in"
        var event = MaintenanceBookOperationDeclaredEvent::class.java.name
        DorretoLogger.log(eventName, event)
        val observable1 = MessageService.RxBus.listen(MaintenanceBookOperationDeclaredEvent::class.java)
        observable1.doOnDispose(MessageServiceSubscribeClosure(MaintenanceBookOperationDeclaredEvent::class.java))
        // This handler receives only the event class. The three handlers below also receive this
        // view model.
        val disposable1 = observable1.subscribe(VehicleViewModelInitializeMessagingInlinedSubscribeClosure(MaintenanceBookOperationDeclaredEvent::class.java))
        disposables.add(disposable1)

        eventName = "DorretoLog Message subscribe in"
        event = MaintenanceBookMileageUpdatedEvent::class.java.name
        DorretoLogger.log(eventName, event)
        val observable2 = MessageService.RxBus.listen(MaintenanceBookMileageUpdatedEvent::class.java)
        observable2.doOnDispose(MessageServiceSubscribeClosure(MaintenanceBookMileageUpdatedEvent::class.java))
        val disposable2 = observable2.subscribe(VehicleViewModelInitializeMessagingInlinedSubscribeClosure2(MaintenanceBookMileageUpdatedEvent::class.java, this))
        disposables.add(disposable2)

        eventName = "DorretoLog Message subscribe in"
        event = VehicleSwitchTabEvent::class.java.name
        DorretoLogger.log(eventName, event)
        val observable3 = MessageService.RxBus.listen(VehicleSwitchTabEvent::class.java)
        observable3.doOnDispose(MessageServiceSubscribeClosure(VehicleSwitchTabEvent::class.java))
        val disposable3 = observable3.subscribe(VehicleViewModelInitializeMessagingInlinedSubscribeClosure3(VehicleSwitchTabEvent::class.java, this))
        disposables.add(disposable3)

        eventName = "DorretoLog Message subscribe in"
        event = InvoiceFileSentEvent::class.java.name
        DorretoLogger.log(eventName, event)
        val observable4 = MessageService.RxBus.listen(InvoiceFileSentEvent::class.java)
        observable4.doOnDispose(MessageServiceSubscribeClosure(InvoiceFileSentEvent::class.java))
        val disposable4 = observable4.subscribe(VehicleViewModelInitializeMessagingInlinedSubscribeClosure4(InvoiceFileSentEvent::class.java, this))
        disposables.add(disposable4)
    }

    /**
     * Uses isInitializing as a re-entry guard, so a call made while another is running does
     * nothing.
     */
    internal fun initServiceBook() {
        if (isInitializing.get())
            return

        isInitializing.set(true)

        // initVehicleCard only launches its job, so isInitializing is cleared below before the
        // header has been built.
        initVehicleCard()
        servicesBookVisibility.set(true)
        DorretoLogger.log(serviceBookViewModelTAG, "Dorreto SBVM LoadOperations")

        isInitializing.set(false)
    }

    /**
     * Shows the progress bar, loads operations from the service with the database as fallback,
     * then hands the list to a closure that runs on the main dispatcher.
     */
    internal fun getOperations() {
        CoroutineScope(Dispatchers.IO).launch {
            progressBarVisibility.set(true)
            val operationMaintenanceList = maintenanceBookService.getOperations()
                ?: maintenanceBookRepository.getOperationsFromDatabase()
            // The list is captured when the closure is built, and the closure then runs on Main.
            CoroutineScope(Dispatchers.Main).launch(block = VehicleViewModelGetOperationsClosure1x1(operationMaintenanceList, this@VehicleViewModel))
        }
    }

    /**
     * Appends one invoice to an operation's documents and saves the operation.
     */
    internal fun editCurrentOperation(invoice: GloveBoxFile, operationId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Reads only the service, with no database fallback. If the service returns null, or
            // no operation has operationId, nothing is tagged or saved and no message is shown.
            val operationMaintenanceList = maintenanceBookService.getOperations()
            val operation = operationMaintenanceList?.firstOrNull { it.id ==  operationId}
            operation?.let {
                tagService.tagAction(R.string.tag_button_service_book_operation_save_document)
                val allInvoices = mutableListOf<GloveBoxFile>()
                operation.invoices?.let {
                    // Existing invoices are copied as GloveBoxFile with their uuid, filename and
                    // filePath, and the new invoice goes last. For example, two existing invoices
                    // plus the new one send three files.
                    allInvoices.addAll(it.map { iv -> GloveBoxFile(iv.uuid, iv.filename, filePath = iv.filePath) })
                }
                allInvoices.add(invoice)
                // An operation without a mileage passes a placeholder, and operationEdition then
                // sends a null mileage.
                operationEdition(operation, operation.mileage ?: 0, operation.price, allInvoices)
            }
        }
    }

    /**
     * The id, categoryIds, name, date and operationType of the operation must be non-null, or the
     * !! calls throw before the repository is reached. Mileage and price are sent only when the
     * operation itself has them.
     */
    private suspend fun operationEdition(operation: MaintenanceOperation, mileage: Int, price: Double?, allInvoices : List<GloveBoxFile>) {

        val request = maintenanceBookRepository.maintenanceOperationEdition(
            operation.id!!,
            if (operation.mileage != null) mileage.toString() else null,
            operation.categoryIds!!,
            operation.name!!,
            operation.date!!,
            operation.operationType!!,
            operation.placeType,
            operation.distributorId,
            operation.details,
            if(operation.price != null) price.toString() else null,
            allInvoices)

        // On success, the service book is refreshed and a closure receives the operation on Main.
        // Any other result shows the invoice-document error snackbar.
        when (request){
            is ResultWrapper.Success -> {
                initServiceBook()
                CoroutineScope(Dispatchers.Main).launch(block = VehicleViewModelOperationEditionClosure2(this@VehicleViewModel, operation))
            }
            else -> {
                navigationService.displayMessageSnackbarFromRessources(R.string.maintenance_operation_add_invoice_document_error, true)
            }
        }
    }

    /**
     * In the background, builds the header from the current contract's vehicle: "brand model" as
     * the title, the logo, the licence plate and the mileage. It returns silently when there is no
     * contract or the contract has no vehicle.
     */
    internal fun initVehicleCard() {
        CoroutineScope(Dispatchers.IO).launch {
            val currentContract = sessionService.getCurrentContract() ?: return@launch
            val vehicle = currentContract.vehicle ?: return@launch
            headerKmViewModel.set(ServiceBookKmHeaderViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookService, ObservableField("${vehicle.brand} ${vehicle.model}"), ObservableField(
                GlideUrl(vehicle.brandLogo ?: "#")
            ), ObservableField(vehicle.licensePlate), ObservableField(vehicle.mileage)).apply { onInitialize() })
        }
    }

    companion object {
        private const val NUMBER_OF_PAST_MAINTENANCE_TO_DISPLAY: Int = 3
    }
}
