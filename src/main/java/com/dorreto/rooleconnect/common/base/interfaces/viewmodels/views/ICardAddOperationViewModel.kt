package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** One card of the "add an operation" chooser: icon, title, description and what a tap does. */
interface ICardAddOperationViewModel : IBaseViewModel {
    val icon: ObservableField<Int>
    val title: ObservableField<Int>
    val description: ObservableField<Int>
    /**
     * A var: what a tap does can be set after the card is built.
     */
    var action: () -> Unit
    fun openAddOperation()
}
