/*
 * Backs a tutorial card item in the glove box list: it wraps a CardTutoViewModel with fixed title
 * and content strings and forwards clicks and long clicks to callbacks given by its creator. Both
 * callbacks receive an empty id, and a click also passes GloveBoxType.OTHER.
 */
package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ItemResourcesType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.CardTutoViewModel

class GloveBoxTutoItemViewModel(override var actionLongClick: (id: String?) -> Boolean, override var actionClick: (id: String?, type: GloveBoxType) -> Unit) : BaseViewModel(), IGloveBoxTutoItemViewModel {

    override var gloveBoxTutoViewModel: ObservableField<ICardTutoViewModel> =  ObservableField(CardTutoViewModel(
        ObservableField(R.string.glove_box_tuto_title),
        ObservableField(R.string.glove_box_tuto_content),
    ))
    override var type: ItemResourcesType = ItemResourcesType.TUTO_CARD

    /**
     * Left empty here, so it holds null until a caller sets it.
     */
    override var needBottomPadding: ObservableField<Boolean> = ObservableField()

    override fun select() {
        actionClick("",GloveBoxType.OTHER)
    }

    override fun longClick(): Boolean {
        // The callback's result is returned unchanged.
        return actionLongClick("")
    }

    override fun onInitialize() {
        super.onInitialize()

        // Only marks the item initialized; no content is loaded here.
        if (isInitialized.get())
            return
        isInitialized.set(true)
    }
}
