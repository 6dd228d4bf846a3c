/*
 * Holds a guarantee together with the bindable title, description and compensation ceilings shown
 * for it, plus a separate flag for showing those ceilings.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee

interface IGuaranteeDetailViewModel : IBaseAppViewModel {

    val title: ObservableField<String>
    val description: ObservableField<String>
    val financialsCompensations: ObservableArrayList<FinancialCompensationCeiling>
    val showFinancialsCompensations: ObservableField<Boolean>
    /**
     * Declared var, unlike the other fields, so the ObservableField holder itself can be replaced,
     * not just its value.
     */
    var guarantee: ObservableField<Guarantee>
}
