/*
 * Holds a Measurer and the measurables it is given, and acts as a function on a placement scope
 * that passes placement of those children to that Measurer.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

// Placement step of the popup's ConstraintLayout: lays out the measured children.
class GloveBoxFactureToOperationPopupGloveBoxFactureToOperationPopupContentLambdaInlinedConstraintLayoutClosure11x2x1(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer on PlacementScope, so with(measurer) is
        // needed to call it on scope.
        with(measurer) { scope.performLayout(measurables) }
    }
}
