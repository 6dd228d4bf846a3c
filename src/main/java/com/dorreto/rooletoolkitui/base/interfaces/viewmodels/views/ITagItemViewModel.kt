package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** One chip: the text shown, the value it stands for, and whether it is checked. */
interface ITagItemViewModel {
    val title: ObservableField<String>
    /**
     * title is the shown text and value is what the chip stands for; the two may differ.
     */
    val value: ObservableField<String>
    val checked: ObservableField<Boolean>

    fun toggle()
}
