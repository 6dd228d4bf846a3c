/*
 * Suspend callback that looks up the partner of one deal by its partnerId and returns that
 * partner's logo URL.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelHandleMlDealsPartnerLogoUrlClosure2x1x2x1(
    private val homeViewModel: HomeViewModel,
    private val deal: Deal
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        // Falls back to an empty string when the partner, its logo or the URL is null.
        return homeViewModel.dealsService.getPartnerById(deal.partnerId)?.logo?.url.orEmpty()
    }
}
