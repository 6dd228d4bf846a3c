package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ISettingsItemViewModel

/** The settings: one switch per setting. */
interface ISettingsViewModel : IBaseAppViewModel {
    /**
     * One item per setting. Each item holds its own switch state.
     */
    val items: ObservableArrayList<ISettingsItemViewModel>
    fun close()
}
