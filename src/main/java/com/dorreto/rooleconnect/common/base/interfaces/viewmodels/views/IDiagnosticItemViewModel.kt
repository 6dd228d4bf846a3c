package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** One check of the beacon diagnostic: what is checked and whether it is on; a tap explains it. */
interface IDiagnosticItemViewModel : IBaseViewModel {
    val title: ObservableField<Int>
    /**
     * Observable: the row redraws when the check turns on or off.
     */
    val activated: ObservableField<Boolean>
    fun select()
}
