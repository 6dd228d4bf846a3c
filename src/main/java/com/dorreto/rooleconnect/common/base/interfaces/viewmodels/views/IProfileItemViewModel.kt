package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A row of the profile: a label and the member's value. */
interface IProfileItemViewModel : IBaseViewModel {
    val title: ObservableField<Int>
    val value: ObservableField<String>
}
