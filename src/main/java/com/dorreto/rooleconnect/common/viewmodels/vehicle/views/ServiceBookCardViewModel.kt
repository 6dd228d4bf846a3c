/*
 * Builds the state for a card that sums up the vehicle's maintenance operations and publishes it
 * to the bound view through ObservableField values. initServiceBookCard loads operations on the IO
 * dispatcher, from the service or else the local database. It picks the soonest open operation
 * that has categories to show, and decides whether to suggest adding a manufacturer revision.
 * Every field update is sent to the Main dispatcher. Tapping the shown item stores its id in
 * selectOperationId, which deleteSelectedOperation then reads, and onInitialize makes sure loading
 * starts only once per instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.view.View
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceBookCardViewModel(
        private val maintenanceBookService: IMaintenanceBookService,
        internal val maintenanceBookRepository: IMaintenanceBookRepository,
        internal val sessionService: ISessionService,
        private val dealsService: IDealsService,
        internal val contractsRepository: IContractsRepository,
        internal val navigationService: INavigationService,
        internal val navigationPopupService: INavigationPopupService,
        internal val messageService: MessageService,
        private val settingsService: ISettingsService
) : BaseViewModel(), IServiceBookCardViewModel {

    override var needDisplayServicesBookEvent: ObservableField<Boolean> = ObservableField()

    override var needDisplayUpcomingRevisionSuggestion: ObservableField<Boolean> = ObservableField()

    override val isLoading: ObservableField<Boolean> = ObservableField(false)

    override var servicesBookDescViewModel: ObservableField<IServicesBookDescItemViewModel> = ObservableField()

    /**
     * Starts as a placeholder built from an empty MaintenanceOperation with a no-op click handler,
     * so the binding has a value before loading finishes.
     */
    override var servicesBookItemViewModel: ObservableField<IServicesBookItemViewModel> = ObservableField(ServicesBookItemViewModel(MaintenanceOperation(), { false }) {  })

    /**
     * The suggestion's action opens the declaration of a REMINDER preset to the
     * "ManufacturerRevision" category, the same id that hides this suggestion in
     * initServiceBookCard.
     */
    override val addUpcomingRevisionViewModel: ObservableField<IServiceBookOperationSuggestion> = ObservableField(ServiceBookOperationSuggestion(
            ObservableField(R.string.service_book_add_upcoming_operation_revision_title),
            ObservableField(R.string.service_book_add_upcoming_operation_revision_description),
            { navigationService.navigateToOperationDeclaration(type = MaintenanceOperationType.REMINDER, categoryIds = arrayOf("ManufacturerRevision")) }
    ))

    /**
     * Empty means nothing is selected; only the shown item's click handler sets it, and nothing
     * here clears it, so a second delete reuses the same id.
     */
    internal var selectOperationId: String = ""

    override fun deleteSelectedOperation() {
        if (selectOperationId.isEmpty()) {
            return
        }

        // Once deletion completes, the deals for the current contract are refreshed; the !! throws
        // if the session holds no contract at that moment.
        maintenanceBookService.deleteOperation(selectOperationId) {
            val contract: Contract = sessionService.getCurrentContract()!!
            dealsService.getGoodDealsAuto(contract)
        }
    }

    override fun initServiceBookCard() {
        CoroutineScope(Dispatchers.IO).launch {
            // The database is used only when the service returns null; an empty list from the
            // service is kept as is.
            val operations = maintenanceBookService.getOperations() ?: maintenanceBookRepository.getOperationsFromDatabase()
            // The !! throws on any operation whose isDone is null, ending the coroutine before any
            // field is set.
            val operationToDoRevisionList = operations.filter { !it.isDone!! }
            if (operationToDoRevisionList.isEmpty() == false) {
                // Sorted by date, soonest first; the first after sorting is the one shown and opened.
                val operationsToDoRevisionWithCategory = operationToDoRevisionList.filter { it.categoryIds != null }.sortedWith(ServiceBookCardViewModelInitServiceBookCardInvokeSuspendLambdaInlinedSortedByClosure1x3x1())
                if (operationsToDoRevisionWithCategory.isEmpty() == false) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The item is built from the first, soonest operation; its handler records
                        // the id passed to the callback and opens the popup for that same first
                        // operation.
                        servicesBookItemViewModel.set(ServicesBookItemViewModel(operationsToDoRevisionWithCategory.first(), { false }) { operation ->
                            selectOperationId = operation.id!!
                            navigationPopupService.openBottomSheetMaintenanceOperationPopupIn(operationsToDoRevisionWithCategory.first())
                        }.apply {
                            // The new item is initialized before it is published, so the view
                            // never receives an uninitialized item.
                            onInitialize()
                        })
                        needDisplayServicesBookEvent.set(true)

                        // This holds the same operations as operationToDoRevisionList, since a
                        // null isDone would already have thrown above.
                        val operationToDooList = operations.filter { it.isDone == false }
                        if (operationToDooList.isEmpty() == false) {
                            // No suggestion when an open operation has no category or already is a manufacturer revision
                            for (operation in operationToDooList) {
                                if (operation.categoryIds == null || operation.categoryIds!!.contains("ManufacturerRevision")) {
                                    needDisplayUpcomingRevisionSuggestion.set(false)
                                    return@launch
                                }
                            }
                        }
                        // Reached only when every open operation has categories without
                        // "ManufacturerRevision". For example, one open operation with ["Tyres"]
                        // gives size 1 < 2, so the suggestion is shown; two such operations hide
                        // it.
                        needDisplayUpcomingRevisionSuggestion.set(operationToDooList.size < 2)
                    }
                } else {
                    // Open operations exist but none has categories, so the event card is hidden
                    // and the suggestion is shown.
                    CoroutineScope(Dispatchers.Main).launch {
                        needDisplayServicesBookEvent.set(false)
                        needDisplayUpcomingRevisionSuggestion.set(true)
                    }
                }
            } else {
                // Taken when the list is empty or every operation is done; the resulting state is
                // set by a separate block run on the Main dispatcher.
                CoroutineScope(Dispatchers.Main).launch(block = ServiceBookCardViewModelInitServiceBookCardClosure1x2x3(this@ServiceBookCardViewModel))
            }
            // Runs after every branch above, whatever the operations were; the session contract's
            // vehicle is preferred, with the database as fallback.
            val vehicle: VehicleDorreto? = sessionService.getCurrentContract()?.vehicle ?: contractsRepository.getVehicleFromDataBase()
            CoroutineScope(Dispatchers.Main).launch(block = ServiceBookCardViewModelInitServiceBookCardClosure1x3(vehicle, this@ServiceBookCardViewModel))
        }
    }

    override fun navigateServiceBookScreen(v: View) {
        // Switches the main selector to index 3; nothing happens if mainSelector is null.
        navigationService.mainSelector?.onSelected(3)
    }

    override fun onInitialize() {
        super.onInitialize()

        // super.onInitialize still runs on every call, but only the first call reaches
        // initServiceBookCard.
        if (isInitialized().get()) {
            return
        }
        isInitialized().set(true)
        initServiceBookCard()
    }
}
