/*
 * Runs after an operation edit. It reloads the maintenance operations, reopens the popup for the
 * edited operation, and refreshes glove box files for the current contract.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation

import kotlinx.coroutines.CoroutineScope

internal class VehicleViewModelOperationEditionClosure2(
    private val viewModel: VehicleViewModel,
    private val operation: MaintenanceOperation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.maintenanceBookService.loadOperations()
        viewModel.navigationPopupService.openBottomSheetMaintenanceOperationPopupIn(operation)
        // A current contract is required: the !! throws NullPointerException when the session has
        // none, after the reload and popup have already run.
        viewModel.gloveBoxService.updateGloveBoxFiles(viewModel.sessionService.currentContract!!)
    }
}
