package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** One entry of the menu sheet: its [title] (a string resource); [select] runs it. */
interface IMenuItemViewModel {
    val title: ObservableField<Int>
    fun select()
}
