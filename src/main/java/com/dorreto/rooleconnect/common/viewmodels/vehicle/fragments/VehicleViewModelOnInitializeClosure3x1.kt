/*
 * Runs on each emitted contract state. It rebuilds the operations, refreshes the km header's
 * report state and reinitializes the four fast action view models, then clears the initializing
 * flag.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookFastActionViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class VehicleViewModelOnInitializeClosure3x1(private val viewModel: VehicleViewModel) :
    FlowCollector<FlowUiState<Contract>> {
    override suspend fun emit(value: FlowUiState<Contract>) {

        // The contract in the state is never read; any emission starts this refresh.
        viewModel.getOperations()

        (viewModel.headerKmViewModel.get() as ServiceBookKmHeaderViewModel?)?.haveReport()
        (viewModel.appointementFastActionViewModel.get() as ServiceBookFastActionViewModel?)?.onInitialize()

        (viewModel.diagFastActionViewModel.get() as ServiceBookFastActionViewModel?)?.onInitialize()
        (viewModel.reminderFastActionViewModel.get() as ServiceBookFastActionViewModel?)?.onInitialize()
        (viewModel.reportFastActionViewModel.get() as ServiceBookFastActionViewModel?)?.onInitialize()

        // Safe calls skip any child view model whose field holds null, so the flag is still
        // cleared when some are absent.
        viewModel.isInitializing.set(false)
    }
}
