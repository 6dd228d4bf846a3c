/*
 * Exposes observable title and description resource ids for a suggested service-book operation,
 * and runs the supplied action lambda when addOperation is called.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class ServiceBookOperationSuggestion(
    override var title: ObservableField<Int>,
    override var description: ObservableField<Int>,
    override var action: () -> Unit
) : BaseViewModel(), IServiceBookOperationSuggestion {

    override fun onInitialize() {
        super.onInitialize()
        // After the base initialization, a view model that is already flagged as initialized
        // returns here, so the flag is set only on the first pass.
        if (isInitialized().get()) return

        isInitialized().set(true)
    }
    override fun addOperation() {
        action()
    }
}
