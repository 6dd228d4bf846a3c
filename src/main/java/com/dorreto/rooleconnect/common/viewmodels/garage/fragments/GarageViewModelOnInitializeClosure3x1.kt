/*
 * Collector for the contract flow that reruns initializeGarage on every emitted state without
 * reading its value, so error states trigger it too.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class GarageViewModelOnInitializeClosure3x1(private val model: GarageViewModel) : FlowCollector<FlowUiState<Contract>> {
    override suspend fun emit(value: FlowUiState<Contract>) {
        model.initializeGarage()
    }
}
