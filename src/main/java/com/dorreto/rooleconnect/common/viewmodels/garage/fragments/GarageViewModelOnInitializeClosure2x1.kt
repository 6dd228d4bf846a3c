/*
 * Collector for the auto-deal flow that passes a successful result's list to loadAutoDeals and
 * ignores any state other than success or error.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.utils.FlowUiState

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class GarageViewModelOnInitializeClosure2x1(private val model: GarageViewModel) : FlowCollector<FlowUiState<ArrayList<AutoDeal>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<AutoDeal>>) {
        when (value) {
            is FlowUiState.Success -> model.loadAutoDeals(value.value)
            is FlowUiState.Error -> {
                // An error loads an empty list, so loadAutoDeals runs on both outcomes.
                model.loadAutoDeals(arrayListOf())
            }
            else -> {}
        }
    }
}
