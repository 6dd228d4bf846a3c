/*
 * Item view model for one guarantee card that turns a Guarantee into a bindable title and ceiling
 * text once, at construction. It forwards selection to the supplied click callback and flags
 * itself initialized on its first onInitialize.
 */
package com.dorreto.rooleconnect.common.viewmodels.guarantees.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.GuaranteeItemResourcesType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.viewmodels.application.views.BaseItemViewModel

class GuaranteeItemViewModel(
    override var guarantee: Guarantee,
    override var actionClick: () -> Unit
) : BaseItemViewModel(ObservableField(0), actionClick), IGuaranteeItemViewModel {

    override var guaranteeTitle: ObservableField<String>
    override var guaranteeCeiling: ObservableField<String>
    override var type: GuaranteeItemResourcesType

    init {
        // The label must be non-null, or construction throws a NullPointerException.
        guaranteeTitle = ObservableField(guarantee.label!!)
        // A null or zero ceiling leaves the field null. Otherwise code "VR" gives days, so 3
        // becomes "Jusqu'à 3 jour(s)", and any other code gives euros, so 500 becomes "Jusqu'à 500
        // €".
        guaranteeCeiling = ObservableField(guarantee.maximumCeiling?.takeIf { it != 0 }?.let {
            "Jusqu'à ${guarantee.maximumCeiling} ${when {
                guarantee.code == "VR" -> "jour(s)"
                else -> "€"
            }}"
        })
        type = GuaranteeItemResourcesType.GUARANTEE_CARD
    }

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
