package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputAlignement
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputType

/**
 * An edit field: its text [value], hint and error string resources, an end icon drawable, an
 * input type and an alignment. [onTextChanged] is what the view calls on each edit.
 */
interface IDorretoEditViewModel {
    val value: ObservableField<String>
    val errorMessage: ObservableField<Int>
    val isError: ObservableField<Boolean>
    val hintResource: ObservableField<Int>
    val endDrawable: ObservableField<Int>
    val type: ObservableField<DorretoInputType>
    val alignement: ObservableField<DorretoInputAlignement>
    /**
     * A var, so the owner can replace it; onTextChanged is the view's entry point for each edit.
     */
    var onTextChangeAction: (String) -> Unit

    fun onTextChanged(text: String)
}
