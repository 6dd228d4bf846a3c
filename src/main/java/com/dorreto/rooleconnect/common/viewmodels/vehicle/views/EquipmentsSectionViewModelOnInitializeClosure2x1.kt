/*
 * On each emission of the good-deals flow, ignores the emitted state, asks the deals service for
 * the auto deals and hands the result to the view model's handleDeals.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GoodDealAutoResponse
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class EquipmentsSectionViewModelOnInitializeClosure2x1(
    private val viewModel: EquipmentsSectionViewModel
) : FlowCollector<FlowUiState<GoodDealAutoResponse>> {
    override suspend fun emit(value: FlowUiState<GoodDealAutoResponse>) {
        viewModel.handleDeals(viewModel.dealsService.getMyDealsAuto())
    }
}
