/*
 * Collects maintenance operation states, and each emission rebuilds the operation lists and then
 * clears the initializing flag.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class VehicleViewModelOnInitializeClosure2x1(private val viewModel: VehicleViewModel): FlowCollector<FlowUiState<ArrayList<MaintenanceOperation>>> {
    /**
     * The state is not read, so a failed load still triggers a rebuild.
     */
    override suspend fun emit(value: FlowUiState<ArrayList<MaintenanceOperation>>) {
        viewModel.getOperations()
        viewModel.isInitializing.set(false)
    }
}
