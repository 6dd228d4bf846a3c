/*
 * Collects good-deal list states and, on every emission whatever its state or contents, only asks
 * the view model to check notifications.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelOnInitializeClosure4x1(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlowUiState<ArrayList<AutoDeal>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<AutoDeal>>) {
        viewModel.checkNotifs()
    }
}
