package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** A menu row: its title (a string resource) and the action a tap runs. */
open class BaseItemViewModel(
    val title: ObservableField<Int>,
    private val action: () -> Unit = {},
) : BaseViewModel(), IBaseItemViewModel {
    // Open so a row can replace the tap. The default action does nothing.
    open fun select() = action()
}
