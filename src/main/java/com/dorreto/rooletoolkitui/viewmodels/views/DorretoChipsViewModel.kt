package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoChipsViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ITagItemViewModel

/** Several chips may be checked at once; each selection toggles one and tells [tagSelected]. */
class DorretoChipsViewModel(
    override val tags: ObservableArrayList<ITagItemViewModel>,
    override val errorMessage: ObservableField<Int>,
    override val isError: ObservableField<Boolean> = ObservableField(false),
    private val tagSelected: () -> Unit = {},
) : IDorretoChipsViewModel {

    override fun select(tag: ITagItemViewModel) {
        // Toggled before the callback, so tagSelected sees the new state; other chips are left as
        // they are.
        tag.toggle()
        tagSelected()
    }
}
