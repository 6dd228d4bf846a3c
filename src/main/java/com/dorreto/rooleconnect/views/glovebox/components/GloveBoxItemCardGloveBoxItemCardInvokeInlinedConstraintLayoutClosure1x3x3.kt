package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Callback run when layout helpers change; pairs a state flip with a dirty flag.
 */
class GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override fun invoke() {
        // Flipping the state makes the measure policy read a new value and remeasure
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set stale so the next measure pass rebuilds it instead of reusing
        // cached constraints.
        constraintSet.knownDirty = true
    }
}
