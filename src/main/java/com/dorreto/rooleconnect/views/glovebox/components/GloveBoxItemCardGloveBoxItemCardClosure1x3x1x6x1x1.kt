/*
 * Flips the shared menuExpanded state, so one click opens the dropdown and the next closes it.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.MutableState

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x6x1x1(
    private val menuExpanded: MutableState<Boolean>
):Function0<Unit> {

    override fun invoke() {
        menuExpanded.value = !menuExpanded.value
    }
}
