package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * The toolkit button's state. [click] (the view's click) runs [action] only while [isEnable] is
 * not false and [isLoading] is not true, so a disabled or busy button does nothing.
 */
open class DorretoButtonViewModel(
    override val title: ObservableField<Int>,
    override val titleColor: ObservableField<Int>,
    override val background: ObservableField<Int>,
    override val isEnable: ObservableField<Boolean> = ObservableField(true),
    override val isLoading: ObservableField<Boolean> = ObservableField(false),
    override val action: () -> Unit = {},
) : IDorretoButtonViewModel {

    override fun click() {
        // Null counts as allowed: with isEnable and isLoading both null the action runs. This
        // matches the binding's enabled rule.
        if (isEnable.get() != false && isLoading.get() != true) action()
    }
}
