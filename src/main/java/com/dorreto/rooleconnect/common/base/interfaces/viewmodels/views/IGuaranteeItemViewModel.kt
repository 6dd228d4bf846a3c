package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee

/** A guarantee card of the guarantee list (guarantees_item_list_guarantee); a tap opens its detail. */
interface IGuaranteeItemViewModel : IGuaranteesItemViewModel {
    /**
     * A plain property, not observable, so changing it does not by itself refresh the title or
     * ceiling.
     */
    var guarantee: Guarantee
    var actionClick: () -> Unit
    var guaranteeTitle: ObservableField<String>
    /** Holds null when the guarantee has no ceiling; the card then hides it. */
    var guaranteeCeiling: ObservableField<String>
    fun select()
}
