package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ITagItemViewModel

class TagItemViewModel(
    override val title: ObservableField<String>,
    override val value: ObservableField<String>,
    override val checked: ObservableField<Boolean> = ObservableField(false),
) : ITagItemViewModel {

    override fun toggle() {
        // A null checked counts as unchecked, so toggling it sets true.
        checked.set(checked.get() != true)
    }
}
