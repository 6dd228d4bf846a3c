/*
 * Merges the auto-deal and deals load states into one UI state of deal card view models, built by
 * the model's handleMlDeals and handleAutoDeals.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel

internal class HomeViewModelGetHomeGoodDealsClosure1x1(
    private val model: HomeViewModel
) : suspend (FlowUiState<ArrayList<AutoDeal>>, FlowUiState<DealsResponse?>) -> FlowUiState<List<DealCardViewModel>> {
    override suspend fun invoke(
        autoState: FlowUiState<ArrayList<AutoDeal>>,
        dealsState: FlowUiState<DealsResponse?>
    ): FlowUiState<List<DealCardViewModel>> {
        // Branches are tried in order: either side in Success gives Success, Loading results only
        // while one side is Loading and the other is not Success, and otherwise an error is
        // returned.
        return when {
            // With auto in Error, every ML deal is kept, inactive ones included, while the later
            // branches filter on isActive; a null response passes null to handleMlDeals.
            autoState is FlowUiState.Error && dealsState is FlowUiState.Success -> FlowUiState.Success(
                model.handleMlDeals(dealsState.value?.bonsPlans)
            )

            autoState is FlowUiState.Success && dealsState is FlowUiState.Success -> {
                // Auto deals are built first, then appended after the active ML deals
                val autoDeals = model.handleAutoDeals(autoState.value)
                FlowUiState.Success(
                    model.handleMlDeals(dealsState.value?.bonsPlans?.filter { it.isActive }) + autoDeals
                )
            }

            // Reached with deals in Success and auto neither Error nor Success, for example
            // Loading, so auto deals are left out.
            dealsState is FlowUiState.Success -> FlowUiState.Success(
                model.handleMlDeals(dealsState.value?.bonsPlans?.filter { it.isActive })
            )

            autoState is FlowUiState.Success -> FlowUiState.Success(
                model.handleAutoDeals(autoState.value)
            )

            autoState is FlowUiState.Error && dealsState is FlowUiState.Error -> FlowUiState.Error(
                "", R.string.home_card_auto_deals_empty
            )

            autoState !is FlowUiState.Loading && dealsState !is FlowUiState.Loading -> FlowUiState.Error(
                "", R.string.home_card_auto_deals_empty
            )

            else -> FlowUiState.Loading
        }
    }
}
