package com.dorreto.rooleconnect.common.viewmodels.application.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view-model factory for `by viewModels { }` that builds its one view model with the given
 * function (an assisted factory's create, with the screen's own arguments).
 */
class AssistedViewModelFactory<VM : ViewModel>(private val build: () -> VM) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever class is asked for, the result is what build returns, so ask
     * only for VM.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = build() as T
}
