/*
 * Turns a list of auto deals into good-deal carousel cards and publishes them on the carousel's
 * state flow. It reads the dealership logo from the current contract once, then builds one card
 * per deal in list order. Each card gets a category chip chosen by the deal's status, the shared
 * logo, a description and an icon background. Clicking a card sends a tag and navigates to that
 * deal's info screen.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCategoryChipViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealLogoCardViewModel

import kotlinx.coroutines.CoroutineScope

// Builds the good deals carousel items from the auto deals list
internal class EquipmentsSectionViewModelHandleDealsClosure(
    private val entryList: List<AutoDeal>?,
    private val viewModel: EquipmentsSectionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty list returns at once, so whatever state the carousel flow already holds
        // is kept.
        if (entryList?.isNotEmpty() == true) {
            // An empty string stands for "no logo". It is read once, before the loop, so every
            // card shows the same dealership logo.
            var dealershipImageUrl = ""
            viewModel.sessionService.getCurrentContract()?.dealership?.let { dealership ->
                if (dealership.logo != null) {
                    dealershipImageUrl = dealership.logo ?: ""
                }
            }
            val goodDeals = mutableListOf<DealCardViewModel>()
            for (entry in entryList) {
                // The click lambda captures this loop's entry, so each card navigates to its own
                // deal id.
                val goodDealCarouselItemViewModel = DealCardViewModel {
                    viewModel.tagAction(R.string.tag_button_carool_gooddeal_select)
                    viewModel.navigationService.navigateToDealInfo(
                        entry.id,
                        DealType.Auto
                    )
                }
                // The card is initialized before its states are filled in, so the values written
                // below are the last ones set here.
                goodDealCarouselItemViewModel.onInitialize()
                val logoUrl = dealershipImageUrl

                // Only a status equal to the ACTIVE entry's dealStatus gets the visible "Coupon
                // disponible" chip. Any other status, null included, gets a transparent chip with
                // empty text, so every card still holds exactly one chip.
                if (entry.status == AutoDealStatus.ACTIVE.dealStatus) {
                    goodDealCarouselItemViewModel.categories.value = listOf(
                        DealCategoryChipViewModel(
                            mutableIntStateOf(R.color.color_secondary_400),
                            mutableStateOf("Coupon disponible"),
                            mutableStateOf(R.color.color_neutral_900)
                        )
                    )
                } else {
                    goodDealCarouselItemViewModel.categories.value =
                        listOf(
                            DealCategoryChipViewModel(
                                mutableIntStateOf(R.color.transparent),
                                mutableStateOf(""),
                                mutableStateOf(R.color.transparent)
                            )
                        )
                }

                // With no dealership logo, the card's logoUrl state is left untouched.
                if (logoUrl.isNotEmpty()) {
                    goodDealCarouselItemViewModel.logoUrl.value =
                        DealLogoCardViewModel(mutableStateOf(logoUrl))
                }
                // Title and subtitle are each converted from HTML and then joined with a single
                // space.
                goodDealCarouselItemViewModel.description.value =
                    "${entry.title?.htmlToRegularString()} ${entry.subTitle?.htmlToRegularString()}"
                // With a null icon the background state keeps whatever the card view model set up
                // at initialization.
                entry.icon?.let { goodDealCarouselItemViewModel.backgroundUrl.value = it }
                goodDeals.add(goodDealCarouselItemViewModel)
            }
            // The flow is written once, after the loop, so observers receive the whole list rather
            // than partial ones.
            viewModel.goodDealsCarouselViewModel.carouselGoodDealsStateFlow.value =
                FlowUiState.Success(goodDeals)
        }
    }
}
