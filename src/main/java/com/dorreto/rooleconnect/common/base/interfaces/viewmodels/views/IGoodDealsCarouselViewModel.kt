package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A horizontal carousel of deal cards; its owner pushes the cards' state into the flow.
 */
interface IGoodDealsCarouselViewModel {
    /**
     * A StateFlow skips a value equal to the current one, so pushing an equal list redraws
     * nothing.
     */
    val carouselGoodDealsStateFlow: MutableStateFlow<FlowUiState<List<DealCardViewModel>>>
}
