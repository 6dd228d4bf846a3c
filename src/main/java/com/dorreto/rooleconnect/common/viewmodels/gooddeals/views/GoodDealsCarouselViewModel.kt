package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGoodDealsCarouselViewModel
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The deal cards of a carousel (home, vehicle report); loading until its owner pushes the cards.
 * [carouselSource] names the screen it sits on.
 */
class GoodDealsCarouselViewModel(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IGoodDealsCarouselViewModel {
    /**
     * Starts as Loading, so the carousel shows its loading state until the owner emits. A
     * MutableStateFlow keeps only the latest value, so the last list pushed wins.
     */
    override val carouselGoodDealsStateFlow: MutableStateFlow<FlowUiState<List<DealCardViewModel>>> =
        MutableStateFlow(FlowUiState.Loading)
    /**
     * Empty until the owner names the screen the carousel sits on.
     */
    val carouselSource: MutableState<String> = mutableStateOf("")
}
