package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * On every contract state emitted, initializes the vehicle informations and
 * loads the maintenance book reports.
 *
 * @param model An instance of vehicle's ViewModel.
 */
internal class VehicleInformationsViewModelOnInitializeClosure3x1(
    private val model: VehicleInformationsViewModel
) : FlowCollector<FlowUiState<Contract>> {
    /**
     * The emitted state is ignored, so loading, success and error states all trigger the same
     * re-initialization.
     */
    override suspend fun emit(it: FlowUiState<Contract>) {
        // Vehicle informations are initialized before the maintenance book reports are requested.
        model.initializeVehicleInformations()
        model.maintenanceBookRepository.loadReports()
    }
}
