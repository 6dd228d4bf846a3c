/*
 * Suspending action that, when run, stores the guarantee given at construction into the shared
 * selected-guarantee state, then sets the shared popup flag to true; the caller owns both states.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie

internal class GuaranteesScreenGuaranteesScreenClosure1x4x1x1x1(
    private val selectedGuarantee: MutableState<Garantie?>,
    private val garantie: Garantie,
    private val showDisabledPopup: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedGuarantee.value = garantie
        showDisabledPopup.value = true
    }
}
