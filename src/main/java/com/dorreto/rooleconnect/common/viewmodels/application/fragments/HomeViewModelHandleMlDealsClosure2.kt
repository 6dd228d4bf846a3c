/*
 * Turns an optional list of mobility-and-leisure deals into card view models for the home screen.
 * It builds at most three cards, in the same order as the input deals. For each deal it creates a
 * card whose click opens that deal's info screen, then initializes the card. It then runs two
 * helper closures on the given scope, awaiting each in turn: one fetches the partner logo URL and
 * one fetches the base category list. Finally it fills the card's observable fields from the deal
 * and the resolved categories.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import androidx.compose.runtime.mutableStateOf

import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealBadgeViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCategoryChipViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealLogoCardViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Maximum number of M&L deal cards built. */
private const val ML_PEEK_DEALS_COUNT = 3

/** Builds one deal card per M&L deal, limited to the first [ML_PEEK_DEALS_COUNT] deals. */
internal class HomeViewModelHandleMlDealsClosure2(
    private val mlDealsList: List<Deal>?,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> List<DealCardViewModel> {
    override suspend fun invoke(scope: CoroutineScope): List<DealCardViewModel> {
        // A null or empty list returns an empty list at once, so no card is built and no helper
        // closure runs.
        if (mlDealsList.isNullOrEmpty()) return emptyList()
        // take copes with short lists: 5 deals give the first 3 cards, and 2 deals give 2 cards.
        val deals = mlDealsList.take(ML_PEEK_DEALS_COUNT)

        val cards = mutableListOf<DealCardViewModel>()
        for (topDeal in deals) {
            val vm = DealCardViewModel({
                viewModel.navigationService.navigateToDealInfo(
                    topDeal.id,
                    DealType.MobilityAndLeisure
                )
            })
            // The card is initialized before its fields are assigned below.
            vm.onInitialize()

            // Partner logo
            val logoUrl = scope.async(
                block = HomeViewModelHandleMlDealsPartnerLogoUrlClosure2x1x2x1(viewModel, topDeal)
            ).await()

            // Base categories, used to resolve the deal's category ids
            val catList = scope.async(
                block = HomeViewModelHandleMlDealsCategoriesFromBaseClosure2x1x2x1(viewModel)
            ).await()
            // Category ids are kept in the deal's own order. Ids missing from the base list are
            // dropped, so ids [4, 9] against a list holding only 4 give one chip. A repeated id
            // gives a repeated chip.
            val resolvedNames = topDeal.categoriesIds.orEmpty().mapNotNull { catId ->
                catList.firstOrNull { it.id == catId }
            }

            vm.categories.value = (resolvedNames.map {
                DealCategoryChipViewModel(name = mutableStateOf(it.name))
            })
            vm.logoUrl.value = (DealLogoCardViewModel(
                backgroundUrl = mutableStateOf(logoUrl)
            ))
            // Banner HTML becomes plain text, and a missing banner or text leaves an empty
            // description.
            vm.description.value = (topDeal.banner?.text?.htmlToRegularString().orEmpty())
            vm.backgroundUrl.value = (topDeal.banner?.picture?.url.orEmpty())
            // Only the first custom label becomes the badge. With no labels, offerLabel is not
            // touched.
            if (!topDeal.customLabels.isNullOrEmpty()) {
                vm.offerLabel.value = (DealBadgeViewModel(observableTitle = mutableStateOf(topDeal.customLabels!!.first())))
            }

            cards.add(vm)
        }
        return cards
    }
}
