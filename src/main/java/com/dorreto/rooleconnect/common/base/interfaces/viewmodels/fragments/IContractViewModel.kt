/*
 * Exposes contract details as ObservableField<String> values, such as the pack, contract number,
 * car and subscription end date, along with an item list and a close action.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel

interface IContractViewModel : IBaseAppViewModel {

    val items: ObservableArrayList<IBaseItemViewModel>
    val libellePack: ObservableField<String>
    val contractNumber: ObservableField<String>
    val carBrand: ObservableField<String>
    val carModel: ObservableField<String>
    val endSubscriptionDate : ObservableField<String>

    fun close()
}
