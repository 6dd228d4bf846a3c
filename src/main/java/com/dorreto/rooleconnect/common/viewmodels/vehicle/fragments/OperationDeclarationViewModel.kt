/*
 * Backs the screen for creating or editing a service-book entry whose kind is a reminder, an
 * appointment or a completed maintenance. onInitialize re-subscribes to the invoice-file events on
 * every call, and only on the first call it does the rest: it fills the category chips, resets the
 * form for a new entry (idOperation null) or launches an IO closure for an existing one, restores
 * preselected categories, builds the invoice tiles and garage details, and creates the declare
 * button. That button validates the form, sends an analytics tag chosen from type, previousType
 * and the document changes, and then calls operationDeclaration or operationEdition. Attached
 * files are held in documentList and mirrored as tiles in invoices; deleteSelectedFile removes a
 * file from both and queues uuids of already-saved invoices in documentsToDelete.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOperationDeclarationViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.DeleteSource
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.GloveBoxDeleteEvent
import com.dorreto.rooleconnect.common.events.InvoiceFileSentEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxContentItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoChipsViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoDatePickerViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoEditViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoTimePickerViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoChipsViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoDatePickerViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputAlignement
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputType
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoTimePickerViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.TagItemViewModel
import java.nio.file.Files
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the form state as observable fields bound to the layout. Mode is decided by idOperation:
 * null means a new entry, any value means editing an existing operation. fileService and
 * filesService are both IFilesService: the first opens the picker and viewer, the second locates
 * files on the device for upload.
 */
class OperationDeclarationViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val fileService: IFilesService,
    internal val contractsRepository: IContractsRepository,
    internal val maintenanceBookService: IMaintenanceBookService,
    internal val maintenanceBookRepository: IMaintenanceBookRepository,
    internal val messageService: MessageService,
    private val menuService: IMenuService,
    private val firebaseStorageService: IFirebaseStorageService,
    private val filesService: IFilesService,
    internal val gloveBoxService: IGloveBoxService,
    private val settingsService: ISettingsService,
    internal val dealsRepository: IDealsService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IOperationDeclarationViewModel {

    /**
     * Kind of entry being edited, read by setTitle, onInitialize and the declare action. It must
     * be set before onInitialize, because the date picker, the labels and the button title are
     * derived from it once, when initialization runs.
     */
    override val type: ObservableField<MaintenanceOperationType> = ObservableField(MaintenanceOperationType.REMINDER)
    /**
     * Kind the entry had before this edit. It is compared with type to choose the title and the
     * analytics tag: REMINDER before and MAINTENANCEDONE now counts as turning a reminder into a
     * completed operation.
     */
    override val previousType: ObservableField<MaintenanceOperationType> = ObservableField(MaintenanceOperationType.REMINDER)
    /**
     * Place choice behind the change-garage bottom sheet; it is sent as the "garage" analytics
     * value only when canSelectPlace is true.
     */
    override val selectedPlaceType: ObservableField<PlaceType> = ObservableField(PlaceType.GARAGEPREFERE)
    /**
     * Set in onInitialize to true for every type except REMINDER, so reminders carry no place.
     */
    override val canSelectPlace: ObservableField<Boolean> = ObservableField()
    override val title: ObservableField<Int> = ObservableField()
    override val operationDateTitle: ObservableField<Int> = ObservableField()
    /**
     * Non-null switches the whole screen to edit mode: title, button label, loading path and
     * analytics tag all branch on it.
     */
    override var idOperation: ObservableField<String> = ObservableField()
    /**
     * Existing operation being edited, loaded lazily by setTitle when only idOperation is known.
     * Its invoices and distributorId drive the document diff, the deletion queue and the
     * garage-source choice.
     */
    override var operation: ObservableField<MaintenanceOperation> = ObservableField()
    /**
     * Odometer input, required only for MAINTENANCEDONE: the declare action refuses an empty value
     * for that type.
     */
    override var kilometerValue: ObservableField<IDorretoEditViewModel> = ObservableField(DorretoEditViewModel(
        value = ObservableField(""),
        errorMessage = ObservableField(R.string.empty_resource),
        iconResource = ObservableField(R.drawable.service_book_operation_odometer_ic),
        hintResource = ObservableField(R.string.service_book_operation_kilometrage),
        isError = ObservableField(false),
        type = ObservableField(DorretoInputType.KILOMETER),
        alignement = ObservableField(DorretoInputAlignement.LEFT),
        onTextChangeAction = {}))
    /**
     * Date picker; its dateDisplay text must be non-empty for the declare action to proceed,
     * whatever the type.
     */
    override var dateDisplay: ObservableField<IDorretoDatePickerViewModel> = ObservableField(DorretoDatePickerViewModel(ObservableField("")))
    /**
     * Time picker; its text is required only for APPOINTMENT.
     */
    override var timeDisplay: ObservableField<IDorretoTimePickerViewModel> = ObservableField(DorretoTimePickerViewModel(ObservableField("")))
    override var priceValue: ObservableField<IDorretoEditViewModel> = ObservableField(DorretoEditViewModel(
        value = ObservableField(""),
        errorMessage = ObservableField(R.string.empty_resource),
        iconResource = ObservableField(R.drawable.service_book_operation_euro_ic),
        hintResource = ObservableField(R.string.service_book_operation_price_hint),
        isError = ObservableField(false),
        type = ObservableField(DorretoInputType.PRICE),
        alignement = ObservableField(DorretoInputAlignement.LEFT),
        onTextChangeAction = {}))
    /**
     * The hint below is evaluated once, at construction, while type still holds its initial
     * REMINDER, so it starts as the reminder hint. onInitialize sets it again from the real type.
     */
    override var descriptionValue: ObservableField<IDorretoEditViewModel> = ObservableField(DorretoEditViewModel(
        value = ObservableField(""),
        errorMessage = ObservableField(R.string.help_sos_title),
        iconResource = ObservableField(),
        hintResource = ObservableField(when (type.get()) {
            MaintenanceOperationType.MAINTENANCEDONE -> R.string.service_book_operation_description_hint
            MaintenanceOperationType.REMINDER -> R.string.service_book_reminder_description_hint
            MaintenanceOperationType.APPOINTMENT -> R.string.service_book_appointment_description_hint
            else -> R.string.empty_resource
        }),
        isError = ObservableField(false),
        type = ObservableField(DorretoInputType.BIGTEXT),
        alignement = ObservableField(DorretoInputAlignement.LEFT),
        onTextChangeAction = {}
    ).apply {
        // Replaces the empty action given in the constructor, because the action needs the built
        // instance: each keystroke stores the text and clears any validation error on the field.
        this.onTextChangeAction = { value -> this.value?.set(value); this.isError.set(false) }
    })
    override var currentDate: ObservableField<Date> = ObservableField()
    override var declareButton: ObservableField<IDorretoButtonViewModel> = ObservableField()
    override var datePikerVisibility: ObservableField<Boolean> = ObservableField(false)
    override var progressBarVisibility: ObservableField<Boolean> = ObservableField(false)
    /**
     * Category chips. Any tag selection clears the chips' error flag through onCategoryChecked.
     */
    override var chipsViewModel: ObservableField<IDorretoChipsViewModel> = ObservableField(DorretoChipsViewModel(ObservableArrayList(), ObservableField(R.string.empty_resource), tagSelected = { this.onCategoryChecked() }))
    /**
     * Chip values (not labels), e.g. "Tire", to be checked on first initialization; they must be
     * filled in before onInitialize runs.
     */
    override var preselectedCategories: ObservableArrayList<String> = ObservableArrayList()

    //Garage Documents
    override val invoices: ObservableArrayList<IGloveBoxItemViewModel> = ObservableArrayList()
    /**
     * Files attached to the entry. It is the source for the invoice tiles, for the uploads in
     * firebaseSaveDocuments and for the "document" analytics flag.
     */
    override val documentList: MutableList<GloveBoxFile> = mutableListOf()
    /**
     * Uuids of invoices that already belonged to the saved operation and were removed in this
     * session. Files that were only added locally are never queued here.
     */
    override val documentsToDelete: MutableList<String> = mutableListOf()

    //Deal Déclaration
    override val activeDeals: ObservableArrayList<ICardIconViewModel> = ObservableArrayList()
    /**
     * For a new entry, copied from the session in onInitialize.
     */
    override val dealsAutoEnabled: ObservableField<Boolean> = ObservableField(false)

    //General garage info changes
    override val garageName: ObservableField<String> = ObservableField()
    override val brandName: ObservableField<String> = ObservableField()
    override val garageAddress: ObservableField<String> = ObservableField()
    override val garagePhone: ObservableField<String> = ObservableField()

    /**
     * Guards the declare action against a second submission: only the action sets it to true, and
     * while it is true further taps do nothing.
     */
    internal var isInOperation = false

    /**
     * Clears the red error state on the category chips. It is called on chip selection and after
     * the form is reset or preselected.
     */
    internal fun onCategoryChecked() {
        this.chipsViewModel.get()?.isError?.set(false)
    }

    override fun openDate() {
        this.datePikerVisibility.set(true)
    }

    override fun closeDate() {
        this.datePikerVisibility.set(false)
    }

    /**
     * Shows the garage-info overflow menu. Choosing change-garage opens a bottom sheet bound to
     * selectedPlaceType; the chosen string is turned into a PlaceType with valueOf, which throws
     * IllegalArgumentException for a name that is not an enum constant. The garage fields are then
     * refreshed and the popup closed.
     */
    override fun showMenu(context: Context, view: View) {
        this.menuService.showMenu(context, view, R.menu.note_appointment_garage_infos_menu) { item ->
            when (item.itemId) {
                R.id.menu_change_garage ->
                    this.navigationPopupService.openBottomSheetChooseMenuPopupIn(this.selectedPlaceType, ObservableField(R.string.service_book_operation_change_garage_place)) {
                        this.selectedPlaceType.set(PlaceType.valueOf(it))
                        this.updateGarageInfos()
                        this.closePopup()
                    }
            }
        }
    }

    /**
     * May run more than once. The setup after the isInitialized check runs only on the first call,
     * while the title and the event subscriptions are redone on every call.
     */
    override fun onInitialize() {
        super.onInitialize()
        this.setTitle()
        // Reminders and appointments lie ahead in time, so for those two types the date picker is
        // put into its future mode.
        this.dateDisplay.get()?.futur = ObservableField(this.type.get() == MaintenanceOperationType.REMINDER || this.type.get() == MaintenanceOperationType.APPOINTMENT)

        //Clear subscriptions
        for (disposable in disposables) {
            // Every disposable held in the list is disposed and the list cleared before
            // re-subscribing, so repeated onInitialize calls do not stack duplicate event
            // handlers.
            disposable.dispose()
        }
        disposables.clear()

        //On File Loaded
        DorretoLogger.log("DorretoLog Message subscribe in", InvoiceFileSentEvent::class.java.name)
        // Listens on the app-wide bus for invoice-file-sent events and, below, for glove-box
        // delete events. The subscriptions are kept in disposables so that the next onInitialize
        // can drop them.
        val invoiceFileSentObservable = MessageService.RxBus.listen(InvoiceFileSentEvent::class.java)
        invoiceFileSentObservable.doOnDispose(MessageServiceSubscribeClosure(InvoiceFileSentEvent::class.java))
        disposables.add(invoiceFileSentObservable
            .subscribe(OperationDeclarationViewModelOnInitializeInlinedSubscribeClosure(InvoiceFileSentEvent::class.java, this)))
        //On File Deleted
        DorretoLogger.log("DorretoLog Message subscribe in", GloveBoxDeleteEvent::class.java.name)
        val gloveBoxDeleteObservable = MessageService.RxBus.listen(GloveBoxDeleteEvent::class.java)
        gloveBoxDeleteObservable.doOnDispose(MessageServiceSubscribeClosure(GloveBoxDeleteEvent::class.java))
        disposables.add(gloveBoxDeleteObservable
            .subscribe(OperationDeclarationViewModelOnInitializeInlinedSubscribeClosure2(GloveBoxDeleteEvent::class.java, this)))


        // Subscriptions are already refreshed above, so a later call stops here and leaves the
        // user's form contents alone.
        if (this.isInitialized.get()!!) { return }

        // Runs on the main dispatcher because it mutates bound observable lists and fields. When
        // onInitialize is called on the main thread, the block runs after this method returns, so
        // isInitialized is already true by then.
        CoroutineScope(Dispatchers.Main).launch {
            // Each chip pairs a French label with a stable value. Validation, preselection and the
            // analytics category mapping all use the value.
            this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.clear()
            this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.add(TagItemViewModel(ObservableField("Révision"), ObservableField("ManufacturerRevision")))
            this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.add(TagItemViewModel(ObservableField("Contrôle technique"), ObservableField("TechnicalControl")))
            this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.add(TagItemViewModel(ObservableField("Réparation"), ObservableField("Repair")))
            this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.add(TagItemViewModel(ObservableField("Entretien des pneus"), ObservableField("Tire")))
            this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.add(TagItemViewModel(ObservableField("Entretien divers"), ObservableField("Others")))
            //Set Operation Date Title
            this@OperationDeclarationViewModel.operationDateTitle.set(if (type.get() == MaintenanceOperationType.REMINDER) R.string.services_book_operation_label_estimated_date else R.string.services_book_operation_label_date)
            // REMINDER hides place selection; every other type allows it, which also decides
            // whether the "garage" analytics value is sent.
            this@OperationDeclarationViewModel.canSelectPlace.set(type.get() != MaintenanceOperationType.REMINDER)

            // Edit mode delegates to a closure on the IO dispatcher. New mode resets the inputs in
            // place, as below.
            if (this@OperationDeclarationViewModel.idOperation.get() != null) {
                CoroutineScope(Dispatchers.IO).launch(block = OperationDeclarationViewModelOnInitializeClosure5x1(this@OperationDeclarationViewModel))
            } else {
                this@OperationDeclarationViewModel.onCategoryChecked()
                this@OperationDeclarationViewModel.kilometerValue.get()?.value?.set("")
                // The current moment is shown as hints, not values. The date uses "dd LLLL yyyy"
                // in Locale.FRANCE (day, full French month name, year) and the time uses "HH:mm"
                // (24-hour, e.g. 14:05), so the pickers' own text stays empty until the user
                // picks.
                this@OperationDeclarationViewModel.currentDate.set(Calendar.getInstance().time)
                if (this@OperationDeclarationViewModel.currentDate.get() != null) {
                    val simpleDateFormat = SimpleDateFormat("dd LLLL yyyy", Locale.FRANCE)
                    val simpleTimeFormat = SimpleDateFormat("HH:mm", Locale.FRANCE)
                    this@OperationDeclarationViewModel.dateDisplay.get()?.hintResource?.set(simpleDateFormat.format(this@OperationDeclarationViewModel.currentDate.get()!!))
                    this@OperationDeclarationViewModel.timeDisplay.get()?.hintResource?.set(simpleTimeFormat.format(this@OperationDeclarationViewModel.currentDate.get()!!))
                }
                this@OperationDeclarationViewModel.priceValue.get()?.value?.set("")
                this@OperationDeclarationViewModel.descriptionValue.get()?.hintResource?.set(when (type.get()) {
                        MaintenanceOperationType.MAINTENANCEDONE -> R.string.service_book_operation_description_hint
                        MaintenanceOperationType.REMINDER -> R.string.service_book_reminder_description_hint
                        MaintenanceOperationType.APPOINTMENT -> R.string.service_book_appointment_description_hint
                        else -> R.string.empty_resource
                    })
                // Reinstalls the keystroke handler so that a reset form again stores text and
                // clears errors.
                this@OperationDeclarationViewModel.descriptionValue.get()?.let { description ->
                    description.onTextChangeAction = { value -> description.value?.set(value); description.isError.set(false) }
                }
                this@OperationDeclarationViewModel.dealsAutoEnabled.set(this@OperationDeclarationViewModel.sessionService.isDealsAutoEnabled())
            }
            // Repeated outside the branch so that edit mode also gets the hint matching the
            // current type; any type other than the three listed falls back to an empty resource.
            this@OperationDeclarationViewModel.descriptionValue.get()?.hintResource?.set(when (type.get()) {
                MaintenanceOperationType.MAINTENANCEDONE -> R.string.service_book_operation_description_hint
                MaintenanceOperationType.REMINDER -> R.string.service_book_reminder_description_hint
                MaintenanceOperationType.APPOINTMENT -> R.string.service_book_appointment_description_hint
                else -> R.string.empty_resource
            })
            //Preselect categories
            if (this@OperationDeclarationViewModel.preselectedCategories.isNotEmpty()) {
                // Matches by chip value. For example, preselected "Tire" checks "Entretien des
                // pneus", while a value that matches no chip is ignored.
                this@OperationDeclarationViewModel.preselectedCategories.forEach { pre ->
                    this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.forEach { chip ->
                        if (chip.value.get() == pre) {
                            chip.checked.set(true)
                        }
                    }
                }
                this@OperationDeclarationViewModel.onCategoryChecked()
            }
            this@OperationDeclarationViewModel.initializeInvoices()
            // For each deal whose status equals the ACTIVE status value, one coroutine is launched
            // on viewModelScope. A null result from getMyDealsAuto launches nothing.
            this@OperationDeclarationViewModel.dealsRepository.getMyDealsAuto()?.filter { it.status == AutoDealStatus.ACTIVE.dealStatus }?.forEach { deal ->
                viewModelScope.launch(block = OperationDeclarationViewModelOnInitializeClosure5x4x1(this@OperationDeclarationViewModel, deal))
            }

            this@OperationDeclarationViewModel.initializeGarageInfos()

            // Label: a new REMINDER gets the alarm title, an edited REMINDER gets the edit title,
            // and every other type gets the declare title whether new or edited.
            this@OperationDeclarationViewModel.declareButton.set(DorretoButtonViewModel(
                title = ObservableField(
                    when (idOperation.get()) {
                        null -> {
                            if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.REMINDER)
                                R.string.services_book_operation_alarm_button_title
                            else
                                R.string.services_book_operation_declare_button_title
                        }
                        else -> {
                            if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.REMINDER)
                                R.string.services_book_operation_edit_button_title
                            else
                                R.string.services_book_operation_declare_button_title
                        }
                    }),
                titleColor = ObservableField(R.color.color_neutral_900),
                background =
                    ObservableField(R.drawable.dorreto_default_yellow_enabling_button),
                isEnable = ObservableField(true),
                action = {
                    if (this@OperationDeclarationViewModel.dateDisplay.get()?.dateDisplay?.get()!!.isNotEmpty()
                        && this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.any { it.checked.get()!! } == true
                        && (this@OperationDeclarationViewModel.type.get() != MaintenanceOperationType.MAINTENANCEDONE
                                || this@OperationDeclarationViewModel.kilometerValue.get()?.value?.get()!!.isNotEmpty())
                        && (this@OperationDeclarationViewModel.type.get() != MaintenanceOperationType.APPOINTMENT
                                || this@OperationDeclarationViewModel.timeDisplay.get()?.timeDisplay?.get()!!.isNotEmpty())) {
                        // Values of the checked chips, in chip order. Only the first one is
                        // reported as the analytics category.
                        val tags = this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.filter { it.checked.get()!! }?.map { it.value.get()!! }!!
                        // The progress bar is shown and the flag raised before any call, so that a
                        // second tap during submission is ignored.
                        if (!this@OperationDeclarationViewModel.isInOperation) {
                            this@OperationDeclarationViewModel.isInOperation = true
                            this@OperationDeclarationViewModel.progressBarVisibility.set(true)
                            val params = Bundle()
                            // Maps the first checked value. For example, with Repair and Tire both
                            // checked, tags is ["Repair", "Tire"], so the category is
                            // "reparation"; "Others" falls to "other".
                            params.putString("category", when (tags.first()) {
                                "ManufacturerRevision" -> "revision"
                                "TechnicalControl" -> "CT"
                                "Repair" -> "reparation"
                                "Tire" -> "tire"
                                else -> "other"
                            })
                            // Sent only when place selection applies, i.e. for non-reminder types.
                            // PLACE types other than the favorite and brand garage report "other".
                            if (this@OperationDeclarationViewModel.canSelectPlace.get() == true) {
                                params.putString("garage", when (this@OperationDeclarationViewModel.selectedPlaceType.get()) {
                                    PlaceType.GARAGEPREFERE -> "favorite"
                                    PlaceType.GARAGEMARQUE -> "brand"
                                    else -> "other"
                                })
                            }
                            // Edit path. The reminder-edit and appointment-save tags fire only if
                            // the type is unchanged. REMINDER turning into MAINTENANCEDONE gets
                            // the transform tag with a flag telling whether any document is
                            // attached.
                            if (this@OperationDeclarationViewModel.idOperation.get() != null) {
                                if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.REMINDER) {
                                    if (this@OperationDeclarationViewModel.previousType.get() == this@OperationDeclarationViewModel.type.get())
                                        this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_view_service_book_reminder_edit_success, params)
                                } else if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.APPOINTMENT) {
                                    if (this@OperationDeclarationViewModel.previousType.get() == this@OperationDeclarationViewModel.type.get())
                                        this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_button_service_book_appointment_save, params)
                                } else if (this@OperationDeclarationViewModel.previousType.get() == MaintenanceOperationType.REMINDER
                                    && this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.MAINTENANCEDONE) {
                                    params.putString("document", this@OperationDeclarationViewModel.documentList.isNotEmpty().toString())
                                    this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_button_service_book_reminder_transform, params)
                                } else {
                                    // True when nothing was removed and every listed document
                                    // already belongs to the saved operation. For example, saved
                                    // invoices {a}, documentList {a,b}, nothing deleted: b is new,
                                    // so this is false and "document" is "true".
                                    val isDeletionOf = this@OperationDeclarationViewModel.documentsToDelete.isEmpty() && this@OperationDeclarationViewModel.documentList
                                        .filter { !(this@OperationDeclarationViewModel.operation.get()!!.invoices?.map { it.uuid }?.contains(it.uuid) == true) }.isEmpty()
                                    params.putString("document", (!isDeletionOf).toString())
                                    if (this@OperationDeclarationViewModel.previousType.get() == this@OperationDeclarationViewModel.type.get())
                                        this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_button_service_book_operation_modify, params)
                                }
                                // The edition runs after tagging, whether or not a tag was sent.
                                this@OperationDeclarationViewModel.operationEdition()
                            } else {
                                // New entry: each type sends its own success tag; a completed
                                // maintenance also reports whether documents are attached.
                                if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.REMINDER)
                                    this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_view_service_book_reminder_success, params)
                                else if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.APPOINTMENT)
                                    this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_button_service_book_appointment_save, params)
                                else {
                                    params.putString("document", this@OperationDeclarationViewModel.documentList.isNotEmpty().toString())
                                    this@OperationDeclarationViewModel.tagService.tagAction(R.string.tag_view_service_book_operation_success, params)
                                }
                                this@OperationDeclarationViewModel.operationDeclaration()
                            }
                        }
                    } else {
                        // Each failing rule marks only its own field, so several errors can show
                        // at once. A failing reminder date gets the alarm-specific message.
                        if (this@OperationDeclarationViewModel.dateDisplay.get()?.dateDisplay?.get()!!.isEmpty()) {
                            this@OperationDeclarationViewModel.dateDisplay.get()?.isError?.set(true)
                            this@OperationDeclarationViewModel.dateDisplay.get()?.errorMessage?.set(if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.REMINDER)
                                R.string.service_book_operation_date_alarm_error_message
                            else
                                R.string.service_book_operation_date_error_message)
                        }
                        if (this@OperationDeclarationViewModel.chipsViewModel.get()?.tags?.all { !it.checked.get()!! } == true) {
                            this@OperationDeclarationViewModel.chipsViewModel.get()?.isError?.set(true)
                            this@OperationDeclarationViewModel.chipsViewModel.get()?.errorMessage?.set(R.string.service_book_operation_category_error_message)
                        }
                        if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.MAINTENANCEDONE
                            && this@OperationDeclarationViewModel.kilometerValue.get()?.value?.get()!!.isEmpty()) {
                            this@OperationDeclarationViewModel.kilometerValue.get()?.isError?.set(true)
                            this@OperationDeclarationViewModel.kilometerValue.get()?.errorMessage?.set(R.string.service_book_operation_kilometer_error_message)
                        }
                        if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.APPOINTMENT
                            && this@OperationDeclarationViewModel.timeDisplay.get()?.timeDisplay?.get()?.isEmpty() == true) {
                            this@OperationDeclarationViewModel.timeDisplay.get()?.isError?.set(true)
                            this@OperationDeclarationViewModel.timeDisplay.get()?.errorMessage?.set(R.string.service_book_operation_time_error_message)
                        }
                    }
                }))
        }
        // Set right after launching the setup, not when it finishes, so that any later call
        // returns at the early check above.
        this.isInitialized.set(true)
    }

    /**
     * Only the deletion queue is reset here; documentList and invoices keep their contents.
     */
    override fun cleanup() {
        super.cleanup()
        this.documentsToDelete.clear()
    }

    /**
     * Opens the invoice picker in Edition mode; its outcome is not read here.
     */
    private fun addDocument() {
        this.fileService.addInvoiceDocument(MaintenanceOperationMode.Edition)
    }

    /**
     * For each document with a uuid, the file is expected at <parent directory of the phone
     * file>/<uuid>.pdf. Its bytes are read whole and passed to the encrypted upload under the
     * uuid. A read that fails throws out of the loop, so the documents after it are not uploaded.
     */
    internal fun firebaseSaveDocuments() {
        this.documentList.forEach {
            if (it.uuid != null) {
                val filePath = this.filesService.getFileInPhone(it.uuid.toString()).parentFile
                val path = Paths.get("/" + filePath + "/"+ it.uuid + ".pdf")
                val bytes = Files.readAllBytes(path)
                this.firebaseStorageService.uploadEncryptedFile(bytes, it.uuid!!)
            }
        }
    }

    /**
     * Loads the operation first when only its id is known; the fetch runs inside this
     * main-dispatcher coroutine before the title is chosen. Titles: REMINDER gets the alarm edit
     * or alarm title, APPOINTMENT always the appointment title, an edited entry moving from
     * REMINDER to MAINTENANCEDONE the declare title, any other edit the edit title, and a new
     * entry the plain title.
     */
    private fun setTitle() {
        CoroutineScope(Dispatchers.Main).launch {
            //Operation is edit ?
            if (this@OperationDeclarationViewModel.idOperation.get() != null && this@OperationDeclarationViewModel.operation.get() == null) {
                this@OperationDeclarationViewModel.operation.set(this@OperationDeclarationViewModel.maintenanceBookService.getOperationWithId(this@OperationDeclarationViewModel.idOperation.get()!!))
            }
            //Chose the title
            this@OperationDeclarationViewModel.title.set(
                if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.REMINDER) {
                    if (this@OperationDeclarationViewModel.idOperation.get() != null) {
                        R.string.services_book_operation_alarm_edit_title
                    } else {
                        R.string.services_book_operation_alarm_title
                    }
                } else if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.APPOINTMENT) {
                    R.string.services_book_operation_appointment_title
                } else {
                    if (this@OperationDeclarationViewModel.idOperation.get() != null) {
                        if (this@OperationDeclarationViewModel.type.get() == MaintenanceOperationType.MAINTENANCEDONE && this@OperationDeclarationViewModel.previousType.get() == MaintenanceOperationType.REMINDER)
                            R.string.services_book_operation_declare_title
                        else
                            R.string.services_book_operation_edit_title
                    } else {
                        R.string.services_book_operation_title
                    }
                })
        }
    }

    /**
     * Rebuilds all tiles from documentList, so it must be called again after documentList changes.
     * Each file tile opens the PDF viewer on tap; its other callback stores the selection in
     * gloveBoxService.selectUuid and opens the delete sheet, and deleteSelectedFile reads that
     * same selectUuid.
     */
    internal fun initializeInvoices() {
        CoroutineScope(Dispatchers.Main).launch {
            this@OperationDeclarationViewModel.invoices.clear()
            this@OperationDeclarationViewModel.documentList.forEach {
                this@OperationDeclarationViewModel.invoices.add(GloveBoxContentItemViewModel(
                    menuService = this@OperationDeclarationViewModel.menuService,
                    gloveBoxDocument = GloveBoxDocument(it.uuid, it.filename, GloveBoxType.BILL),
                    mutableVisibility = ObservableField(false),
                    getAlphaDisableProgress = {
                        this@OperationDeclarationViewModel.gloveBoxService.selectUuid = it
                        this@OperationDeclarationViewModel.navigationPopupService.openBottomSheetGloveBoxDeletePopupIn(DeleteSource.InvoiceEdition)
                        true
                    },
                    date = it.creationDate,
                    action = { view, _ -> this@OperationDeclarationViewModel.fileService.openViewerForPdfFile(view) }))
            }
            // The add tile always comes last, with a random uuid as its id so that it never
            // matches a stored file. Its action starts the picker instead of opening a file.
            this@OperationDeclarationViewModel.invoices.add(GloveBoxContentItemViewModel(
                menuService = this@OperationDeclarationViewModel.menuService,
                gloveBoxDocument = GloveBoxDocument(UUID.randomUUID().toString(), "Ajouter un justificatif", GloveBoxType.BILL),
                mutableVisibility = ObservableField(true),
                getAlphaDisableProgress = { false },
                action = { _, _ -> this@OperationDeclarationViewModel.addDocument() }))
        }
    }

    /**
     * Used after the place choice changes. It copies the contract dealership's name, address and
     * phone (empty strings for nulls) and the vehicle brand; without a dealership the garage
     * fields are left as they were.
     */
    private fun updateGarageInfos() {
        sessionService.getCurrentContract()?.dealership?.let { dealer ->
            this@OperationDeclarationViewModel.garageName.set(dealer.name ?: "")
            this@OperationDeclarationViewModel.garageAddress.set(dealer.address ?: "")
            this@OperationDeclarationViewModel.garagePhone.set(dealer.phoneNumber ?: "")
        }
        sessionService.getCurrentContract()?.vehicle?.let { vehicle ->
            this@OperationDeclarationViewModel.brandName.set(vehicle.brand)
        }
    }

    /**
     * The dealership is used when the operation has no distributorId or its distributorId equals
     * the dealer's accountId. Otherwise the operation's own placeDetail is shown, or "Non défini"
     * if that has no name. For example, distributorId "A", accountId "B" and place name "X" show
     * X. With no dealership on the contract, none of this runs.
     */
    private fun initializeGarageInfos() {
        sessionService.getCurrentContract()?.dealership?.let { dealer ->
            if (dealer.accountId
                    == this@OperationDeclarationViewModel.operation.get()?.distributorId || this@OperationDeclarationViewModel.operation.get()?.distributorId.isNullOrEmpty()) {
                this@OperationDeclarationViewModel.garageName.set(dealer.name ?: "")
                this@OperationDeclarationViewModel.garageAddress.set(dealer.address ?: "")
                this@OperationDeclarationViewModel.garagePhone.set(dealer.phoneNumber ?: "")
            } else {
                if (this@OperationDeclarationViewModel.operation.get()?.placeDetail?.name.isNullOrEmpty().not()) {
                    this@OperationDeclarationViewModel.garageName.set(this@OperationDeclarationViewModel.operation.get()?.placeDetail?.name ?: "")
                    this@OperationDeclarationViewModel.garageAddress.set(this@OperationDeclarationViewModel.operation.get()?.placeDetail?.address ?: "")
                    this@OperationDeclarationViewModel.garagePhone.set(this@OperationDeclarationViewModel.operation.get()?.placeDetail?.phone ?: "")
                } else {
                    this@OperationDeclarationViewModel.garageName.set("Non défini")
                }
            }
        }
        sessionService.getCurrentContract()?.vehicle?.let { vehicle ->
            this@OperationDeclarationViewModel.brandName.set(vehicle.brand)
        }
    }

    /**
     * The IO job runs in its own CoroutineScope, not as a child of viewModelScope, so clearing the
     * view model does not cancel a declaration already under way.
     */
    internal fun operationDeclaration() {
        viewModelScope.launch {
            CoroutineScope(Dispatchers.IO).launch(block = OperationDeclarationViewModelOperationDeclarationClosure1x1(this@OperationDeclarationViewModel))
        }
    }

    /**
     * Same structure as operationDeclaration, for an existing operation.
     */
    private fun operationEdition() {
        viewModelScope.launch {
            CoroutineScope(Dispatchers.IO).launch(block = OperationDeclarationViewModelOperationEditionClosure1x1(this@OperationDeclarationViewModel))
        }
    }

    /**
     * Both outcomes leave the screen; a failure also shows an error popup after going back.
     */
    internal fun transmittedSuccess(success: Boolean) {
        if (success) {
            this.navigationService.back()
        } else {
            this.navigationService.back()
            this.navigationPopupService.openBottomSheetMessagePopupIn(R.string.services_book_operation_popup_failed_title, R.string.services_book_operation_popup_failed_content)
        }
    }

    /**
     * Works on gloveBoxService.selectUuid. A uuid found among the saved operation's invoices is
     * queued for deletion; any uuid is removed from the tiles and from documentList. The deleting
     * state is then turned off. An unknown uuid changes nothing except that flag.
     */
    internal fun deleteSelectedFile() {
        this.viewModelScope.launch {
            if (this@OperationDeclarationViewModel.operation.get()?.invoices?.any { it.uuid == this@OperationDeclarationViewModel.gloveBoxService.selectUuid } == true) {
                this@OperationDeclarationViewModel.documentsToDelete.add(this@OperationDeclarationViewModel.gloveBoxService.selectUuid)
            }
            this@OperationDeclarationViewModel.invoices
                .firstOrNull {
                    (it is IGloveBoxContentItemViewModel && it.document.documentId == this@OperationDeclarationViewModel.gloveBoxService.selectUuid)
                }?.let { this@OperationDeclarationViewModel.invoices.remove(it) }
            this@OperationDeclarationViewModel.documentList.removeAll { it.uuid == this@OperationDeclarationViewModel.gloveBoxService.selectUuid }
            this@OperationDeclarationViewModel.gloveBoxService.setDeleting(false)
        }
    }

}
