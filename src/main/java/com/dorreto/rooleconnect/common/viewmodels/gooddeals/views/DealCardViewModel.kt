package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCategoryChipViewModel

/**
 * One deal card: picture, partner logo, text, category chips and an optional offer badge;
 * [onClick] opens the deal.
 */
class DealCardViewModel(override val onClick: () -> Unit) : IDealCardViewModel {
    /**
     * Compose state: every write here makes the composables that read it recompose.
     */
    override val description: MutableState<String> = mutableStateOf("")
    override val backgroundUrl: MutableState<String> = mutableStateOf("")
    /**
     * Holds the logo view model, not a URL string; null means the card has no logo model.
     */
    val logoUrl: MutableState<DealLogoCardViewModel?> = mutableStateOf(null)
    override val categories: MutableState<List<IDealCategoryChipViewModel>> = mutableStateOf(emptyList())
    val offerLabel: MutableState<DealBadgeViewModel?> = mutableStateOf(null)

    /** Empties the card before it is filled. */
    override fun onInitialize() {
        description.value = ""
        backgroundUrl.value = ""
        logoUrl.value = null
        categories.value = emptyList()
        // Null, not an empty badge: a card without an offer label carries no badge model at all.
        offerLabel.value = null
    }
}
