/*
 * Turns one maintenance operation (an appointment, completed maintenance or reminder) into
 * observable fields for a detail view, adding session and deal data. The operation field must be
 * set before initialization. onInitialize calls initOperation, which subscribes to the close event
 * and sends the analytics tag. initOperation then fills the text, flags, alarms, tags, invoices,
 * deal cards, garage details and two action buttons. onInitialize then collects the operations
 * flow and the glove box files flow on viewModelScope. Edit, delete and the button actions close
 * dialogs and navigate, while editCurrentOperation resends the stored operation without the
 * invoices the user removed.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationViewModel
import com.dorreto.rooleconnect.common.data.models.app.DeleteSource
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.CloseOperationDetailEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleSwitchTabEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.getMileage
import com.dorreto.rooleconnect.common.utils.getMyMonthInString
import com.dorreto.rooleconnect.common.utils.getOperationCategoryTitle
import com.dorreto.rooleconnect.common.utils.getPrice
import com.dorreto.rooleconnect.common.viewmodels.application.views.CardIconViewModel
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxContentItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ITagItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.TagItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * maintenanceBookService and gloveBoxService are internal rather than private, so other code in
 * the same module can reach them through this ViewModel.
 */
class OperationViewModel @Inject constructor(private val navigationService: INavigationService,
                                             private val navigationPopupService: INavigationPopupService,
                                             private val tagService: ITagService,
                                             private val menuService: IMenuService,
                                             private val fileService: IFilesService,
                                             private val gloveBoxRepository: IGloveBoxRepository,
                                             internal val maintenanceBookService: IMaintenanceBookService,
                                             private val maintenanceBookRepository: IMaintenanceBookRepository,
                                             internal val gloveBoxService: IGloveBoxService,
                                             private val dealsRepository: IDealsService,
                                             private val sessionService: ISessionService,
                                             private val messageService: MessageService):
                                             BaseViewModel(), IOperationViewModel {

    /**
     * Source of the operation-based fields: initOperation and formatMyDate read it through get()
     * on each access and force its date non-null, so it must hold an operation with a date before
     * onInitialize runs.
     */
    override var operation: ObservableField<MaintenanceOperation> = ObservableField()
    override var titleOperation: ObservableField<String> = ObservableField()
    override var date: ObservableField<String> = ObservableField()
    override var isDone: ObservableField<Boolean> = ObservableField()
    override val type: ObservableField<MaintenanceOperationType> =  ObservableField()
    override var kilometerValue: ObservableField<String> = ObservableField()
    override var tags: ObservableArrayList<ITagItemViewModel> = ObservableArrayList()
    override var tagReadOnly: ObservableField<Boolean> = ObservableField(true)
    override var descriptionOperation: ObservableField<String> = ObservableField()
    override val price: ObservableField<String> = ObservableField()
    override val displayPrice: ObservableField<Boolean> = ObservableField()
    override val displayMileage: ObservableField<Boolean> = ObservableField()
    override val reminders: ObservableArrayList<Date> = ObservableArrayList()
    override var noteAppointmentButton: ObservableField<IDorretoButtonViewModel> = ObservableField()
    override var declareButton: ObservableField<IDorretoButtonViewModel> = ObservableField()
    override val operationDate: ObservableField<Date> = ObservableField()
    override var alarms: ObservableField<Int> = ObservableField()
    override val invoices: ObservableArrayList<IGloveBoxItemViewModel> = ObservableArrayList()
    override val garageName: ObservableField<String> = ObservableField()
    /**
     * Starts true, but initOperation recomputes it from placeType, and initializeGarageInfos can
     * switch it off again afterwards.
     */
    override val displayPlace: ObservableField<Boolean> = ObservableField(true)
    /**
     * Fallback used when the operation has no place type.
     */
    override val selectedPlaceType: ObservableField<PlaceType> = ObservableField(PlaceType.GARAGEPREFERE)
    override val brandName: ObservableField<String> = ObservableField()
    override val garageAddress: ObservableField<String> = ObservableField()
    override val garagePhone: ObservableField<String> = ObservableField()
    override val displayDeals: ObservableField<Boolean> = ObservableField(false)
    override val activeDeals: ObservableArrayList<ICardIconViewModel> = ObservableArrayList()
    override val displayAlarms: ObservableField<Boolean> = ObservableField(false)
    override val nbDeals: ObservableField<Int> = ObservableField(0)
    /**
     * Does nothing by default; editOperation calls it before closing dialogs, so the owner can set
     * it to dismiss its own view.
     */
    override var dismissAction : (() -> Unit) = {}

    /**
     * Runs the dismiss action and closes all dialogs at once, then posts the navigation to the
     * main looper 200 ms later. The navigation opens the declaration screen in edit mode with the
     * operation's type, categories and id. A null type or category list throws inside the posted
     * runnable, not here.
     */
    override fun editOperation(){
        dismissAction()
        navigationPopupService.closeAllDialogs()
        Handler(Looper.getMainLooper()).postDelayed({
            navigationService.navigateToOperationDeclaration(operation.get()?.operationType!!, categoryIds = operation.get()?.categoryIds?.toTypedArray()!!, operationIdToEdit = operation.get()?.id)
        }, 200L)
    }

    /**
     * Replaces the currently opened dialog with the delete confirmation sheet for this operation;
     * a missing operation or id throws.
     */
    override fun deleteOperation() {
        navigationPopupService.closeOpenedDialog()
        navigationPopupService.openBottomSheetMaintenanceOperationDeletePopupIn(operation.get()?.id!!)
    }

    /**
     * Shows operation_menu anchored on the given view; any item other than edit or delete is
     * ignored.
     */
    override fun initMenu(context: Context, view:View){
        menuService.showMenu(context,view, R.menu.operation_menu) { item ->
            when(item.itemId){
                R.id.menu_edit_operation-> editOperation()
                R.id.menu_delete_operation-> deleteOperation()
            }
        }
    }

    /**
     * initOperation runs before the collectors start, so the fields are filled from the current
     * operation first, and isInitialized is set only after both collectors are launched.
     */
    override fun onInitialize() {
        super.onInitialize()

        initOperation()

        // These collectors run on the ViewModel's scope, so they are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch  {
            // Each emitted value is passed to a closure object that holds this ViewModel.
            maintenanceBookRepository.getOperationsFlow().collect(OperationViewModelOnInitializeClosure1x1(this@OperationViewModel))
        }

        viewModelScope.launch {
            // Same pattern for the glove box files, on a separate coroutine.
            gloveBoxRepository.getGloveBoxFiles().collect(OperationViewModelOnInitializeClosure2x1(this@OperationViewModel))
        }
        isInitialized.set(true)
    }

    private fun initOperation(){

        initializeMessaging()

        // Stays empty_resource, and is still passed to tagView, when the operation or its type is
        // null or the type is none of the three listed below.
        var tagAction: Int = R.string.empty_resource

        operation.get()?.operationType?.let {
            when (it) {
                MaintenanceOperationType.APPOINTMENT -> tagAction = R.string.tag_view_service_book_appointment
                MaintenanceOperationType.MAINTENANCEDONE -> tagAction = R.string.tag_view_service_book_operation
                MaintenanceOperationType.REMINDER -> tagAction = R.string.tag_view_service_book_reminder
                else -> {}
            }
        }

        tagService.tagView(tagAction)

        titleOperation.set(operation.get()?.name)
        formatMyDate()

        isDone.set(operation.get()?.isDone)
        type.set(operation.get()?.operationType)
        // kilometerValue is set for every type, but displayMileage below is true only for
        // MAINTENANCEDONE with a mileage, so an appointment carrying a mileage still hides it.
        kilometerValue.set(operation.get()?.mileage?.getMileage())
        // displayPrice depends on the raw price being non-null, not on the formatted text.
        price.set(operation.get()?.price?.getPrice())
        displayPrice.set(operation.get()?.price != null)
        displayMileage.set(operation.get()?.operationType == MaintenanceOperationType.MAINTENANCEDONE && operation.get()?.mileage != null)
        // An operation without details shows an empty description rather than null.
        descriptionOperation.set(operation.get()?.details ?: "")
        // Forces the date non-null, so an operation without a date throws here.
        operationDate.set(operation.get()?.date!!)

        // The place section is shown only for a set place type other than NONDEFINI;
        // initializeGarageInfos may hide it again for an unnamed preferred garage.
        if(operation.get()?.placeType != null && operation.get()?.placeType != PlaceType.NONDEFINI)
            displayPlace.set(true)
        else
            displayPlace.set(false)

        selectedPlaceType.set(operation.get()?.placeType ?: PlaceType.GARAGEPREFERE)

        // Alarms appear only for reminders and appointments with at least one reminder: two
        // reminders give alarms = 2 and two sendingDate values in reminders. Otherwise only the
        // flag is cleared, and alarms and reminders keep whatever they held.
        if((operation.get()?.operationType == MaintenanceOperationType.REMINDER || operation.get()?.operationType == MaintenanceOperationType.APPOINTMENT) && operation.get()?.reminders?.isNotEmpty() == true){
            displayAlarms.set(true)
            alarms.set(operation.get()?.reminders!!.size)
            reminders.clear()
            reminders.addAll(operation.get()?.reminders!!.map { it.sendingDate })
        }
        else
            displayAlarms.set(false)

        // Invoices are built only for completed maintenance; for other types the invoices list is
        // left as it is.
        if(operation.get()?.operationType == MaintenanceOperationType.MAINTENANCEDONE)
            initializeInvoices()

        // Each deal whose status matches the active status value becomes one card with the deal
        // icon and "title subTitle" as its text. Each card is added from its own coroutine on
        // viewModelScope, and a null deal list adds none.
        val deals = dealsRepository.getMyDealsAuto()
        deals?.filter { it.status == AutoDealStatus.ACTIVE.dealStatus }?.forEach {
            viewModelScope.launch {
                val dealVM = CardIconViewModel()
                dealVM.icon.set(R.drawable.deal_ic)
                dealVM.content.set(it.title + " " + it.subTitle)
                activeDeals.add(dealVM)
            }

        }

        // Tags are rebuilt from scratch: one per category id, titled through
        // getOperationCategoryTitle and carrying the id itself.
        tags.clear()

        operation.get()?.categoryIds?.forEach { category ->
            tags.add(TagItemViewModel(ObservableField(category.getOperationCategoryTitle()), ObservableField(category), ObservableField(true)))
        }

        // Only reminders get a deal count, and it counts every deal returned, active or not; a
        // null list gives 0.
        if(type.get() == MaintenanceOperationType.REMINDER)
            nbDeals.set(dealsRepository.getMyDealsAuto()?.size ?: 0)

        initializeGarageInfos()

        // The note-appointment action tags the click, publishes a tab switch event with index 1
        // and closes the dialog. 200 ms later it returns to the main tab and selects entry 3 of
        // the main selector, if one is set.
        val noteAppointmentButton = DorretoButtonViewModel(title = ObservableField(R.string.services_book_operation_button_note_appointment), titleColor = ObservableField(R.color.color_neutral_0),
            background = ObservableField(R.drawable.dorreto_default_black_button),
            action = {
                tagService.tagAction (R.string.tag_view_service_book_reminder_garage)
                messageService.publish(VehicleSwitchTabEvent(1))
                navigationPopupService.closeOpenedDialog()
                Handler(Looper.getMainLooper()).postDelayed({
                    navigationService.backToMainTab()
                    navigationService.mainSelector?.onSelected(3)
                }, 200L)
            })

        this.noteAppointmentButton.set(noteAppointmentButton)

        // The declare action closes the dialog and, 200 ms later, opens the declaration screen for
        // a MAINTENANCEDONE operation, passing the current type, categories and id; a null type or
        // category list throws in the posted runnable.
        val declaredButton = DorretoButtonViewModel(title = ObservableField(R.string.services_book_operation_button_declare),
            titleColor = ObservableField(R.color.color_neutral_900),
            background = ObservableField(R.drawable.dorreto_default_black_border_button),
            action = {
                navigationPopupService.closeOpenedDialog()
                Handler(Looper.getMainLooper()).postDelayed({
                    navigationService.navigateToOperationDeclaration(MaintenanceOperationType.MAINTENANCEDONE, operation.get()?.operationType!!, operation.get()?.categoryIds?.toTypedArray()!!, operation.get()?.id)
                }, 200L)
            })

        declareButton.set(declaredButton)
    }

    /**
     * Builds "day month year hour" from the operation date, taking the month text from
     * getMyMonthInString. An appointment on day 5 at 14:30 gives "5 <month> <year> · 14:30" on a
     * 24-hour clock; other types get an empty hour part, so the text ends with a space.
     */
    private fun formatMyDate(){
        val c = Calendar.getInstance()
        c.time = operation.get()?.date!!

        val year = c.get(Calendar.YEAR)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val month = c.getMyMonthInString()
        val df = SimpleDateFormat("HH:mm", Locale.FRANCE)
        val hour = "${if(operation.get()?.operationType == MaintenanceOperationType.APPOINTMENT) "· " + df.format(c.time) else ""}"

        date.set(day.toString() + " " + month + " " + year + " " + hour)
    }

    /**
     * Starts adding an invoice in Consultation mode for this operation; both the operation and its
     * id are forced non-null.
     */
    private fun addDocument(){
        fileService.addInvoiceDocument(MaintenanceOperationMode.Consultation, operation.get()!!.id!!)
    }

    /**
     * Runs in a new CoroutineScope on the main dispatcher rather than viewModelScope, so clearing
     * the ViewModel does not cancel it. The list is cleared, then refilled with one addAll: stored
     * invoices first, the add entry last, so an operation without invoices yields just the add
     * entry. The add entry gets a fresh random uuid on each call, and its first callback only
     * returns false.
     */
    internal fun initializeInvoices(){
        CoroutineScope(Dispatchers.Main).launch {
            val documents = mutableListOf<IGloveBoxItemViewModel>()
            invoices.clear()

            // For each stored invoice, the first callback records the document as selected in
            // gloveBoxService, opens the delete sheet with source InvoiceView and returns true.
            // The action opens the PDF viewer for the uuid.
            documents.addAll(
                operation.get()!!.invoices?.map { document ->
                    GloveBoxContentItemViewModel(menuService,
                        GloveBoxDocument(uuid = document.uuid, name = document.filename, type = GloveBoxType.BILL), ObservableField(false),
                        { doc ->
                            gloveBoxService.setSelectUuid(doc)
                            navigationPopupService.openBottomSheetGloveBoxDeletePopupIn(DeleteSource.InvoiceView, false)
                            true
                        }, date = document.creationDate,
                        { uuid, doc ->
                            fileService.openViewerForPdfFile(uuid)
                        })
                } ?: listOf())

            // Trailing entry that lets the user attach a new invoice
            documents.add(GloveBoxContentItemViewModel(menuService, GloveBoxDocument(uuid = UUID.randomUUID().toString(), name = "Ajouter un justificatif", type = GloveBoxType.BILL), ObservableField(true),
                { doc ->
                    false
                }, action = { uuid, doc ->
                    addDocument()
                }))

            invoices.addAll(documents)
        }
    }

    /**
     * Looks the operation up by id in the service's current list and does nothing if it is absent.
     * Its invoices are copied as GloveBoxFile values, minus any whose uuid is in
     * documentsToDelete, and the edit request carries the remaining list, with mileage and price
     * sent as text.
     */
    internal fun editCurrentOperation(operationId: String, documentsToDelete: MutableList<String>){
        viewModelScope.launch {
            val invoicesRemaining = mutableListOf<GloveBoxFile>()

            val currentOperation = maintenanceBookService.getOperations()?.find { it.id == operationId }
            currentOperation?.let {
                it.invoices?.let {
                    invoicesRemaining.addAll(it.map {invoice ->
                        GloveBoxFile(uuid = invoice.uuid, filename = invoice.filename, filePath = invoice.filePath)
                    })
                    // Stored invoices A, B and C with documentsToDelete = [B] leave A and C; uuids
                    // that match no invoice are ignored, and an operation with null invoices sends
                    // an empty list.
                    invoicesRemaining.removeAll { invoice -> documentsToDelete.contains(invoice.uuid)  }
                }
                
                // Every other field is resent unchanged from the stored operation. The id,
                // categories, name, date and type must all be non-null, or this throws inside the
                // coroutine.
                val response = maintenanceBookRepository.maintenanceOperationEdition(id = it.id!!, mileage = it.mileage?.toString(), categoryIds = it.categoryIds!!, name = it.name!!, 
                    date = it.date!!, operationType = it.operationType!!, placeType = it.placeType, distributorId = it.distributorId, details = it.details, price = it.price?.toString(), documents = invoicesRemaining)

                // A success continues in a closure on a new main-dispatcher scope; any other
                // result shows the invoice-deletion error snackbar.
                if(response is ResultWrapper.Success){
                    CoroutineScope(Dispatchers.Main).launch(block = OperationViewModelEditCurrentOperationClosure1x3(this@OperationViewModel))
                }
                else{
                    navigationService.displayMessageSnackbarFromRessources(R.string.maintenance_operation_delete_invoice_document_error, true)
                }
            }
        }
    }

    /**
     * Also runs on its own main-dispatcher scope outside viewModelScope.
     */
    private fun initializeGarageInfos(){
        CoroutineScope(Dispatchers.Main).launch {
            // A preferred-garage place with no name hides the place section and skips the garage
            // name, address, phone and deals flag; otherwise all are filled even when some parts
            // are missing.
            if(operation.get()?.placeDetail?.name.isNullOrEmpty() && operation.get()?.placeType == PlaceType.GARAGEPREFERE)
            {
                displayPlace.set(false)
            }
            else {
                garageName.set(operation.get()?.placeDetail?.name ?: "")
                // The address takes two lines, "<address>\n<postal code> <city>", with each
                // missing part replaced by an empty string, so a place without details gives a
                // newline followed by a space.
                garageAddress.set((operation.get()?.placeDetail?.address ?: "") + "\n" + (operation.get()?.placeDetail?.postalCode ?: "") + " " + (operation.get()?.placeDetail?.city ?: ""))

                val dealer = sessionService.getCurrentContract()?.dealership
                dealer?.let {
                    // Deals show only when the operation's distributor is the contract's
                    // dealership, deals auto is enabled and at least one deal is active. Without a
                    // dealership, displayDeals and garagePhone are not touched.
                    displayDeals.set(operation.get()?.distributorId == dealer.accountId && sessionService.isDealsAutoEnabled() && operation.get()?.distributorId == dealer.accountId && dealsRepository.getMyDealsAuto()?.any { deal -> deal.status == AutoDealStatus.ACTIVE.dealStatus  } == true)
                    garagePhone.set(it.phoneNumber)
                }
            }

            // The brand is set in both branches, whenever the current contract has a vehicle.
            val vehicle = sessionService.getCurrentContract()?.vehicle
            vehicle?.let {
                brandName.set(vehicle.brand)
            }
        }
    }

    /**
     * Listens on the RxBus for CloseOperationDetailEvent; the handler is a closure holding this
     * ViewModel, and the subscription is kept in disposables.
     */
    private fun initializeMessaging(){
        DorretoLogger.log("DorretoLog Message subscribe in", CloseOperationDetailEvent::class.java.name)
        val observable = MessageService.RxBus.listen(CloseOperationDetailEvent::class.java)
        // The observable returned by doOnDispose is not the one subscribed to
        observable.doOnDispose(MessageServiceSubscribeClosure(CloseOperationDetailEvent::class.java))
        val disposable = observable.subscribe(
            OperationViewModelInitializeMessagingInlinedSubscribeClosure(CloseOperationDetailEvent::class.java, this)
        )
        disposables.add(disposable)
    }
}
