/*
 * Suspend lambda that writes DisasterState.IN_PROGRESS into the held selection state and ignores
 * the passed coroutine scope.
 */
package com.dorreto.rooleconnect.views.assurance.components.disaster

import androidx.compose.runtime.MutableState

import com.dorreto.rooleconnect.common.data.models.app.DisasterState

import kotlinx.coroutines.CoroutineScope

// Switches the selection to the in-progress disasters.
internal class DisasterScreenDisasterScreenClosure1x1x1x1x1x1(
    private val selectedDisasterState: MutableState<DisasterState>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call overwrites the selection, so repeated calls have no further effect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        selectedDisasterState.value = DisasterState.IN_PROGRESS
    }
}
