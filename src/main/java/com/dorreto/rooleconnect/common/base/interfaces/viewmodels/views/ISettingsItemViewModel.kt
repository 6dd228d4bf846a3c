package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A setting: its label and its switch. */
interface ISettingsItemViewModel : IBaseViewModel {
    val title: ObservableField<Int>
    val checked: ObservableField<Boolean>
    fun toggle(checked: Boolean)
}
