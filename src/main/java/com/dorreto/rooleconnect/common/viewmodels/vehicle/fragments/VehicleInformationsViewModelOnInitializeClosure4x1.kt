package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.EquipmentsReports
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resets the initializing state whenever an equipments reports state is emitted.
 *
 * @param model An instance of vehicle's ViewModel.
 */
internal class VehicleInformationsViewModelOnInitializeClosure4x1(
    private val model: VehicleInformationsViewModel
) : FlowCollector<FlowUiState<EquipmentsReports>> {
    override suspend fun emit(it: FlowUiState<EquipmentsReports>) {
        // Any emitted state clears the flag, including loading and error states, not only a
        // successful result.
        model.isInitializing.set(false)
    }
}
