/*
 * Lays out the measured children during placement by handing the whole list to the Measurer's
 * performLayout inside the given placement scope.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class GloveBoxTutoPopupGloveBoxTutoPageContentLambdaInlinedConstraintLayoutClosure6x2x1(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(measurer) { scope.performLayout(measurables) }
}
