package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** An item of the glove-box list: its row type, and the tap / long-press it hands to the list's owner. */
interface IGloveBoxItemViewModel : IBaseViewModel {
    var actionLongClick: (id: String?) -> Boolean
    /**
     * Both actions take a nullable id, so their handlers must cope with null.
     */
    var actionClick: (id: String?, type: GloveBoxType) -> Unit
    var type: ItemResourcesType
    var needBottomPadding: ObservableField<Boolean>
    fun select()
    fun longClick(): Boolean
}
