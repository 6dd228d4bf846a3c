/*
 * Describes the bindable state of an account screen: identity and pack texts in ObservableFields,
 * a list of item view models and two button view models held in replaceable fields. It also
 * declares actions to open the contract, disconnect and open a debug interface.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

interface IAccountViewModel : IBaseViewModel {

    val name: ObservableField<String>
    val firstname: ObservableField<String>
    val items: ObservableArrayList<IBaseItemViewModel>
    val libellePack: ObservableField<String>
    val disconnectButtonViewModel: ObservableField<IDorretoButtonViewModel>
    val showLogButtonViewModel: ObservableField<IDorretoButtonViewModel>
    /**
     * A plain Boolean, not observable, so bindings get no change notice for it.
     */
    val showLogVisibility: Boolean
    val activeSince: ObservableField<String>

    fun navigateToContract()
    fun disconnect()
    fun openFenrarioDebugInterface()
}
