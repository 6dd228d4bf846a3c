/*
 * On every emission, whatever its state, this collector refreshes the view model's current
 * operation by id from maintenanceBookService. It then loads invoices when that operation is
 * MAINTENANCEDONE.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class OperationViewModelOnInitializeClosure1x1 (val viewModel: OperationViewModel):
    FlowCollector<FlowUiState<ArrayList<MaintenanceOperation>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<MaintenanceOperation>>) {

        if(viewModel.operation.get() != null && (viewModel.operation.get()?.id != null)){
            // Replacing the held operation first means the type check below reads the service's
            // copy.
            viewModel.operation.set(viewModel.maintenanceBookService.getOperationWithId(viewModel.operation.get()?.id!!))
        }

        // A null operation or type compares unequal here, so invoices are then skipped.
        if(viewModel.operation.get()?.operationType ?: null == MaintenanceOperationType.MAINTENANCEDONE){
            viewModel.initializeInvoices()
        }

    }
}
