/*
 * Collects a flow of glove box file list states and passes each successful list to the view
 * model's updateGloveBoxCard, leaving the card unchanged for every other state.
 */
package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.FlowCollector

internal class GloveBoxCardViewModelInitGloveBoxDataClosure2<T>(private val viewModel: GloveBoxCardViewModel) : FlowCollector<FlowUiState<ArrayList<GloveBoxFile>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<GloveBoxFile>>) {
        when (value) {
            is FlowUiState.Success -> {
                viewModel.updateGloveBoxCard(value.value)
            }
            else -> {

            }
        }
    }
}
