package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A legal article of the about screen: its title, and its text shown once opened. */
interface ILegalsItemViewModel : IBaseItemViewModel {
    val title: ObservableField<String>
    val content: ObservableField<String>
    fun select()
}
