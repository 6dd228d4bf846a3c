package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A guarantee card of the guarantee list (guarantees_item_list_guarantee); a tap opens its detail. */
interface IGuaranteeItemViewModel : IBaseViewModel {
    var guarantee: Guarantee
    var actionClick: () -> Unit
    var guaranteeTitle: ObservableField<String>
    /** Empty when the guarantee has no ceiling; the card then hides it. */
    var guaranteeCeiling: ObservableField<String?>
    var type: GuaranteeItemResourcesType
    fun select()
}
