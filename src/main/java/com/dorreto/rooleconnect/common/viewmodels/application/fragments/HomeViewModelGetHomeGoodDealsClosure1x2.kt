/*
 * Wraps a write to the good deals carousel state as a suspend callback that takes a FlowUiState of
 * deal card models and stores it unchanged.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel
import kotlinx.coroutines.flow.update

/**
 * Pushes the received state to the good deals carousel.
 */
internal class HomeViewModelGetHomeGoodDealsClosure1x2(
    private val homeViewModel: HomeViewModel
) : suspend (FlowUiState<List<DealCardViewModel>>) -> Unit {

    override suspend fun invoke(state: FlowUiState<List<DealCardViewModel>>) {
        // Nothing is written when the carousel view model or its state flow is null.
        homeViewModel.goodDealsCarouselViewModel?.carouselGoodDealsStateFlow?.update { state }
    }
}
