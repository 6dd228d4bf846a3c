/*
 * Handles the good deals app link by navigating to good deals and then clearing the pending auto
 * start.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelGoodDealsAppLinkClosure1x1(
    private val homeViewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        homeViewModel.navigationService.navigateToGoodDeals()

        // Reset auto start
        homeViewModel.appLinkService.autoStart = AutoStartType.NONE
        // Both services hold their own autoStart value, so each is reset to NONE.
        homeViewModel.sessionService.autoStart = AutoStartType.NONE
    }
}
