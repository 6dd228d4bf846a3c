/*
 * Builds the list of maintenance operations shown on a vehicle report step, and drives the step's
 * exit and add actions. The list shows either completed maintenance or upcoming reminders and
 * appointments, depending on screenType. On initialization the list is filled from the service's
 * cached operations. The repository flow is then collected once, and the list is rebuilt on each
 * success and cleared on error. Each rebuild filters by screenType, wraps each operation in an
 * initialized item view model and sorts by date. Validating publishes success events and goes
 * back, while adding picks a declaration screen from the existing operations.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportOperationsViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportNextOperationsSuccessEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportOperationsSuccessEvent
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportStepSuccessEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.utils.FlowUiState

import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleReportOperationsViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val maintenanceBookService: IMaintenanceBookService,
    private val messageService: MessageService,
    private val maintenanceBookRepository: IMaintenanceBookRepository
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleReportOperationsViewModel {

    /**
     * DONE selects completed maintenance, and any other value selects reminders and appointments;
     * filtering and sorting read it on every rebuild.
     */
    override var screenType: ReportOperationsType = ReportOperationsType.DONE
    override var operations: SnapshotStateList<IServicesBookItemViewModel> = mutableStateListOf()

    override fun onInitialize() {
        super.onInitialize()

        // Fills the list from the service's cached operations right away. If the service holds
        // none yet, the list waits for the repository flow.
        maintenanceBookService.getOperations()?.let { maintenanceBookServiceOperations ->
            initOperationsList(maintenanceBookServiceOperations)
        }

        // This guard starts the flow collection only on the first call, while the cached fill
        // above still runs on every call.
        if (isInitializing().get()) {
            return
        }
        isInitializing().set(true)

        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            maintenanceBookRepository.getOperationsFlow().collect { value ->
                if (value is FlowUiState.Success) {
                    initOperationsList(value.value)
                } else if (value is FlowUiState.Error) {
                    operations.clear()
                }
            }
        }
    }

    fun initOperationsList(initOperations: List<MaintenanceOperation>) {
        // Items are built in a local list and swapped in at the end, so the observed list is never
        // shown half filled.
        CoroutineScope(Dispatchers.Main).launch {
            val localOperations = mutableListOf<IServicesBookItemViewModel>()
            initOperations
                .filter {
                    // For example, on a DONE screen, a REMINDER and a MAINTENANCEDONE operation
                    // leave only the MAINTENANCEDONE one.
                    when (screenType) {
                        ReportOperationsType.DONE ->
                            it.operationType == MaintenanceOperationType.MAINTENANCEDONE
                        else ->
                            it.operationType == MaintenanceOperationType.REMINDER
                                    || it.operationType == MaintenanceOperationType.APPOINTMENT
                    }
                }
                .forEach {
                    localOperations.add(
                        ServicesBookItemViewModel(
                            it,
                            { true },
                            actionClick = { operation ->
                                navigationPopupService.openBottomSheetMaintenanceOperationPopupIn(operation)
                            }
                        ).apply {
                            // Each item is initialized before it is added, so observers get ready
                            // items.
                            onInitialize()
                        }
                    )
                }
            operations.clear()
            operations.addAll(localOperations
                .let {
                    // Completed operations are listed newest first, and upcoming ones soonest
                    // first.
                    if (screenType == ReportOperationsType.DONE) {
                        it.sortedByDescending { servicesBookItem ->
                            servicesBookItem.operation.date
                        }
                    } else {
                        it.sortedBy { servicesBookItem -> servicesBookItem.operation.date }
                    }
                }
            )
        }
    }

    override fun validateOperations() {
        if (screenType == ReportOperationsType.DONE) {
            // The event type tells listeners which of the two report parts was confirmed.
            messageService.publish(VehicleReportOperationsSuccessEvent())
        } else {
            messageService.publish(VehicleReportNextOperationsSuccessEvent())
        }
        // The general step event is published after the specific one, then the screen closes.
        messageService.publish(VehicleReportStepSuccessEvent())
        navigateBack()
    }

    override fun addMaintenanceOperation() {
        // This runs on the IO dispatcher because the database fallback below may be read.
        CoroutineScope(Dispatchers.IO).launch {
            // Non-DONE screens always declare a reminder, whatever operations exist.
            if (screenType != ReportOperationsType.DONE) {
                navigationService.navigateToOperationDeclaration(MaintenanceOperationType.REMINDER)
                return@launch
            }
            // The service cache is used first, and the database is read only when the cache is
            // null.
            val vehicleMaintenanceOperations = maintenanceBookService.getOperations()
                ?: maintenanceBookRepository.getOperationsFromDatabase()

            // With no operations at all, the completed-maintenance declaration opens directly.
            if (vehicleMaintenanceOperations.isEmpty()) {
                navigationService.navigateToOperationDeclaration(MaintenanceOperationType.MAINTENANCEDONE)
                return@launch
            }

            // Any operation that is not MAINTENANCEDONE sends the user to the choice screen. For
            // example, [MAINTENANCEDONE, REMINDER] reaches the choice screen, while
            // [MAINTENANCEDONE] falls through.
            for (maintenanceOperation in vehicleMaintenanceOperations) {
                if (maintenanceOperation.operationType != MaintenanceOperationType.MAINTENANCEDONE) {
                    navigationService.navigateToChooseOperationDeclaration()
                    return@launch
                }
            }

            navigationService.navigateToOperationDeclaration(MaintenanceOperationType.MAINTENANCEDONE)
        }
    }

    override fun navigateBack() {
        navigationService.back()
    }
}
