/*
 * Runs as a suspend block that only lowers the popup flag; the selected guarantee set elsewhere is
 * left untouched, and the scope goes unused.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Hides the disabled popup
internal class GuaranteesScreenGuaranteesScreenClosure1x7x1x1(
    private val showDisabledPopup: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showDisabledPopup.value = false
    }
}
