package com.dorreto.rooleconnect.common.viewmodels.application.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds one view model with create, for the view models whose constructor takes runtime values
 * (Dagger's assisted factories).
 */
class AssistedViewModelFactory<VM : ViewModel>(private val create: () -> VM) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
