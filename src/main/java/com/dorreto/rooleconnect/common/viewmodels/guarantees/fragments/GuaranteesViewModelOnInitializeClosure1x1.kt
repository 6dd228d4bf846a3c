package com.dorreto.rooleconnect.common.viewmodels.guarantees.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that reinitializes the guarantees.
 *
 * @property viewModel Owning [GuaranteesViewModel].
 */
internal class GuaranteesViewModelOnInitializeClosure1x1(private val viewModel: GuaranteesViewModel) :
    FlowCollector<FlowUiState<Contract>> {

    /**
     * Reinitializes the guarantees on each emitted contract state.
     *
     * @param value Emitted contract state.
     */
    override suspend fun emit(value: FlowUiState<Contract>) {
        // The emitted value is never read; every emission, whatever its state, triggers a full
        // reinitialization, with the initializing flag raised before the work starts.
        viewModel.isInitializing().set(true)
        viewModel.initializeGuarantees()
    }
}
