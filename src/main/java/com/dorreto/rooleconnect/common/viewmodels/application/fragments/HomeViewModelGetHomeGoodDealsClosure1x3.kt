/*
 * Turns a deals load result into the good deals carousel state. A success is converted through
 * handleMlDeals, while an error and every other state each become an error state with its own
 * message resource.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.update

/**
 * Maps the deals result to the good deals carousel state.
 */
internal class HomeViewModelGetHomeGoodDealsClosure1x3(
    private val homeViewModel: HomeViewModel
) : suspend (FlowUiState<DealsResponse>) -> Unit {

    override suspend fun invoke(state: FlowUiState<DealsResponse>) {
        when (state) {
            is FlowUiState.Success -> {
                val deals = state.value
                // A null response value reaches handleMlDeals as a null list of good deals.
                val newList = homeViewModel.handleMlDeals(deals?.bonsPlans)

                homeViewModel.goodDealsCarouselViewModel?.carouselGoodDealsStateFlow?.update {
                    FlowUiState.Success(newList)
                }
            }
            is FlowUiState.Error -> {
                homeViewModel.goodDealsCarouselViewModel?.carouselGoodDealsStateFlow?.update {
                    FlowUiState.Error("", R.string.home_card_auto_deals_error)
                }
            }
            else -> {
                // Any state that is neither Success nor Error lands here and shows the empty
                // message resource instead of the error one.
                homeViewModel.goodDealsCarouselViewModel?.carouselGoodDealsStateFlow?.update {
                    FlowUiState.Error("", R.string.home_card_auto_deals_empty)
                }
            }
        }
    }
}
