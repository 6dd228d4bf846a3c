package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

/** A group of chips with an error line (string resource [errorMessage], shown while [isError]). */
interface IDorretoChipsViewModel {
    /**
     * An observable list, so the chip group sees adds and removes as they happen.
     */
    val tags: ObservableArrayList<ITagItemViewModel>
    val errorMessage: ObservableField<Int>
    val isError: ObservableField<Boolean>

    fun select(tag: ITagItemViewModel)
}
