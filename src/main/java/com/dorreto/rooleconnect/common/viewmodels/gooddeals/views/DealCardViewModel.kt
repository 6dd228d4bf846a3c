package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One deal card: picture, partner logo, text, category chips and an optional offer badge;
 * [onClick] opens the deal.
 */
class DealCardViewModel(val onClick: () -> Unit) {
    val description: MutableState<String> = mutableStateOf("")
    val backgroundUrl: MutableState<String> = mutableStateOf("")
    val logoUrl: MutableState<DealLogoCardViewModel?> = mutableStateOf(null)
    val categories: MutableState<List<DealCategoryChipViewModel>> = mutableStateOf(emptyList())
    val offerLabel: MutableState<DealBadgeViewModel?> = mutableStateOf(null)

    /** Empties the card before it is filled. */
    fun onInitialize() {
        description.value = ""
        backgroundUrl.value = ""
        logoUrl.value = null
        categories.value = emptyList()
        offerLabel.value = null
    }
}
