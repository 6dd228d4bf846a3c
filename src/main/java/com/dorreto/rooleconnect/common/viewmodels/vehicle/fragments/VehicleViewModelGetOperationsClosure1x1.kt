/*
 * Turns maintenance operations into item view models wired to the popup service. It then refills
 * the view model's past and upcoming lists and the see-all flag, and finally hides the progress
 * bar. It runs as a suspending block that ignores its scope, and all the state it touches lives on
 * the given VehicleViewModel.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServicesBookItemViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the item view models for the given operations and splits them into
 * the past maintenances overview and the upcoming maintenances.
 */
internal class VehicleViewModelGetOperationsClosure1x1(
    private val operations: List<MaintenanceOperation>,
    private val viewModel: VehicleViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Inside with(viewModel), unqualified names such as selectOperationId and
     * navigationPopupService resolve to VehicleViewModel members.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Each item stores the chosen operation id in selectOperationId before opening a
            // popup. A long click opens the delete popup and returns true to consume the event; a
            // plain click opens the detail popup and needs a non-null operation id.
            val vehicleOperations = operations.map { operation ->
                ServicesBookItemViewModel(operation,
                    actionLongClick = { id ->
                        selectOperationId = id
                        navigationPopupService.openBottomSheetMaintenanceOperationDeletePopupIn(id)
                        true
                    },
                    actionClick = {
                        selectOperationId = it.id!!
                        navigationPopupService.openBottomSheetMaintenanceOperationPopupIn(
                            operation = it
                        )
                    }).apply {
                    onInitialize()
                }
            }
            // Only done operations are counted: with five of them the flag is true and the
            // overview keeps three, while with exactly three it stays false.
            showSeeAllHistory.set(vehicleOperations.filter { it.type.value == MaintenanceOperationType.MAINTENANCEDONE }.size > 3)

            // Clearing first makes repeated runs replace the list contents rather than append
            // duplicates.
            pastMaintenanceOverview.clear()
            // Newest first; an operation without a date compares as smallest, so it sorts after
            // dated ones and is the first dropped by take(3).
            pastMaintenanceOverview.addAll(
                vehicleOperations.filter { it.type.value == MaintenanceOperationType.MAINTENANCEDONE }
                    .sortedByDescending { it.operation.date?.time }
                    .take(3)
                    .onEach { it.isListViewLayout?.value = true }
            )

            upcomingMaintenances.clear()
            upcomingMaintenances.addAll(
                vehicleOperations.filter {
                    // Appointments and reminders are sorted soonest first, and undated ones come
                    // first here because null compares as smallest. Upcoming items get the
                    // non-list layout, past ones the list layout.
                    it.type.value == MaintenanceOperationType.APPOINTMENT || it.type.value == MaintenanceOperationType.REMINDER
                }
                    .sortedBy { it.operation.date?.time }
                    .onEach { it.isListViewLayout?.value = false }
            )

            // The progress bar is hidden only after both lists are refilled.
            progressBarVisibility.set(false)
        }
    }
}
