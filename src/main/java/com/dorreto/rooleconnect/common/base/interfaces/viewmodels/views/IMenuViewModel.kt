package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** The menu sheet as its binding reads it: title, message, the entries, the contract buttons, disconnect. */
interface IMenuViewModel {
    /**
     * These are vals, so the fields are fixed and bindings follow their set() calls.
     */
    val hasContracts: ObservableField<Boolean>
    val canDismiss: ObservableField<Boolean>
    val needAddContract: ObservableField<Boolean>
    val displayMessageInfo: ObservableField<Boolean>
    val messageTitle: ObservableField<Int>
    val messageInfo: ObservableField<Int>
    val menuButtonViewModel: ObservableField<IDorretoButtonViewModel>
    val menuNoContractViewModel: ObservableField<IDorretoButtonViewModel>
    /**
     * Data binding sees adds and removes on this list, so entries can change without rebinding.
     */
    val items: ObservableArrayList<IMenuItemViewModel>
    fun disconnect()
}
