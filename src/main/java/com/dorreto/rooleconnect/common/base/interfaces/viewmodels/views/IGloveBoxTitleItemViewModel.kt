package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A title row of the glove-box list: its [title] (a string resource). */
interface IGloveBoxTitleItemViewModel {
    /**
     * A val: the field stays the same object, and only the resource id it holds changes.
     */
    val title: ObservableField<Int>
}
