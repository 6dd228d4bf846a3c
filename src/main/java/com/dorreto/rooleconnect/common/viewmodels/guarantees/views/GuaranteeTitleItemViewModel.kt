/*
 * Open view model for a title row in the guarantees list, holding an observable title. It forwards
 * selection to the click callback and flags itself initialized on its first onInitialize.
 */
package com.dorreto.rooleconnect.common.viewmodels.guarantees.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.GuaranteeItemResourcesType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeTitleItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

open class GuaranteeTitleItemViewModel(
    override var title: ObservableField<String>,
    override var actionClick: () -> Unit
) : BaseViewModel(), IGuaranteeTitleItemViewModel {
    /**
     * Marks this row as TITLE rather than GUARANTEE_CARD.
     */
    override var type: GuaranteeItemResourcesType = GuaranteeItemResourcesType.TITLE
    override fun select() {
        actionClick()
    }

    override fun onInitialize() {
        super.onInitialize()
        if (!isInitialized.get()) {
            isInitialized.set(true)
        }
    }
}
