/*
 * Offers a list of guarantee item view models, a progress bar visibility flag and a close action
 * on top of IBaseAppViewModel.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel

interface IGuaranteesViewModel : IBaseAppViewModel {
    val items: ObservableArrayList<IGuaranteesItemViewModel>
    val progressBarVisibility: ObservableField<Boolean>

    fun close()
}
