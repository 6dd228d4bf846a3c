/*
 * Runs as a suspend block with a CoroutineScope receiver and writes two pieces of Compose state
 * that are held by reference, so the caller sees the changes.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import kotlinx.coroutines.CoroutineScope

// Selects the guarantee and shows the disabled popup
internal class GuaranteesScreenGuaranteesScreenClosure1x4x1x1x1(
    private val selectedGuarantee: MutableState<Garantie?>,
    private val garantie: Garantie,
    private val showDisabledPopup: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The guarantee is stored before the flag is raised, so code reacting to the flag can read
        // it.
        selectedGuarantee.value = garantie
        showDisabledPopup.value = true
    }
}
