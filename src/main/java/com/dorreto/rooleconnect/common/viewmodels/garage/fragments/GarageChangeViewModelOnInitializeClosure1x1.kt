/*
 * Collector for the contract flow: on every emitted state, whatever its kind, it clears the bitmap
 * cache, then refreshes the dealer cards and adds the map pins.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class GarageChangeViewModelOnInitializeClosure1x1(private val model: GarageChangeViewModel) : FlowCollector<FlowUiState<Contract>> {
    override suspend fun emit(value: FlowUiState<Contract>) {
        model.bitmapService.clearAll()
        model.checkPinsRules(addPin = true, refreshCards = true)
    }
}
