package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoEditViewModel

/**
 * An edit field's state. [onTextChanged] keeps only what [type] accepts, clears the error and
 * hands that text to [onTextChangeAction], which still sees the previous [value] and may store a
 * text of its own (e.g. a formatted one); if it stores nothing, the accepted text is stored.
 */
class DorretoEditViewModel(
    override val value: ObservableField<String>,
    override val errorMessage: ObservableField<Int>,
    iconResource: ObservableField<Int> = ObservableField(),
    override val hintResource: ObservableField<Int>,
    override val isError: ObservableField<Boolean> = ObservableField(false),
    override val type: ObservableField<DorretoInputType> = ObservableField(DorretoInputType.TEXT),
    override val alignement: ObservableField<DorretoInputAlignement> = ObservableField(DorretoInputAlignement.LEFT),
    override var onTextChangeAction: (String) -> Unit = {},
) : IDorretoEditViewModel {

    // The end drawable is the constructor's iconResource field itself.
    override val endDrawable: ObservableField<Int> = iconResource

    override fun onTextChanged(text: String) {
        // A null type filters as TEXT.
        val accepted = (type.get() ?: DorretoInputType.TEXT).filter(text)
        val before = value.get()
        // An unchanged result returns early: no error clearing and no action call.
        if (accepted == before) return
        isError.set(false)
        onTextChangeAction(accepted)
        // If the action stored nothing, or a text equal to the old one, the accepted text is
        // stored.
        if (value.get() == before) value.set(accepted)
    }
}
