/*
 * Adds one card for an auto deal to the view model's activeDeals, using the deal icon and the
 * title and subtitle joined by a space. Each call adds another card, and nothing checks whether
 * that deal is already listed.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.viewmodels.application.views.CardIconViewModel

import kotlinx.coroutines.CoroutineScope

internal class OperationDeclarationViewModelOnInitializeClosure5x4x1(private val viewModel: OperationDeclarationViewModel, private val deal: AutoDeal) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.activeDeals.add(CardIconViewModel().apply {
            icon.set(com.dorreto.rooleconnect.R.drawable.deal_ic)
            content.set(deal.title + " " + deal.subTitle)
        })
    }
}
