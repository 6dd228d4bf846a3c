package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A section title row of the guarantee list (guarantees_item_list_title). */
interface IGuaranteeTitleItemViewModel : IGuaranteesItemViewModel {
    var title: ObservableField<String>
    /**
     * A title row takes taps too, through the same actionClick and select pair as the guarantee
     * cards.
     */
    var actionClick: () -> Unit
    fun select()
}
