/*
 * Collects contract states and, on every emission whatever its state, resets chat support, then
 * has the view model reload the home page, good deals and contract retrospective.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelOnInitializeClosure1x1(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlowUiState<Contract>> {
    override suspend fun emit(value: FlowUiState<Contract>) {
        viewModel.chatSupportService.reset()
        viewModel.getHomePage()
        viewModel.getHomeGoodDeals()
        viewModel.getContractRetrospective()
    }
}
