package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The "add an operation" suggestion of the service book card: string resources and the tap action. */
interface IServiceBookOperationSuggestion : IBaseViewModel {
    var title: ObservableField<Int>
    var description: ObservableField<Int>
    var action: () -> Unit
    fun addOperation()
}
