/*
 * Collects glove box file states. On every emission it clears the initializing flag and starts
 * loading the service book.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class VehicleViewModelOnInitializeClosure1x1(
    private val viewModel: VehicleViewModel
) : FlowCollector<FlowUiState<ArrayList<GloveBoxFile>>> {
    override suspend fun emit(state: FlowUiState<ArrayList<GloveBoxFile>>) {
        // The emitted state, whether success or failure, is never inspected.
        viewModel.isInitializing.set(false)
        viewModel.initServiceBook()
    }
}
