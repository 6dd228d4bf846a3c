package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A section title row of the guarantee list (guarantees_item_list_title). */
interface IGuaranteeTitleItemViewModel : IBaseViewModel {
    var title: ObservableField<String>
    var actionClick: () -> Unit
    var type: GuaranteeItemResourcesType
    fun select()
}
