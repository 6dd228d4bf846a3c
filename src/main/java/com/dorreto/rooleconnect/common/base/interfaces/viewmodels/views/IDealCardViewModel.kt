package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState

/** A deal card: its text, picture and category chips; [onClick] opens the deal. */
interface IDealCardViewModel {
    /**
     * A val: this interface never lets a card's tap action be replaced.
     */
    val onClick: () -> Unit
    val description: MutableState<String>
    val backgroundUrl: MutableState<String>
    /**
     * The whole list is replaced to change the chips. A change inside the list is not seen by this
     * state.
     */
    val categories: MutableState<List<IDealCategoryChipViewModel>>
    fun onInitialize()
}
