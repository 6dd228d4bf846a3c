/*
 * Collects deals-response states. App links are checked only on a Success state, while
 * notifications are checked on every emission, after app links when both run.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelOnInitializeClosure5x1(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlowUiState<DealsResponse>> {
    override suspend fun emit(value: FlowUiState<DealsResponse>) {
        if(value is FlowUiState.Success) {
            viewModel.checkAppLinks()
        }
        viewModel.checkNotifs()
    }
}
