/*
 * Constraint block for a ConstraintLayout child: it pins the child to the parent's top, to the top
 * of the given button at the bottom, and to both parent sides.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class VehicleReportHistoVecPopupVehicleReportHistoVecContentClosure2x1x1x1(private val button: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(button.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With fillToConstraints the height equals the gap from the parent's top to the
            // button's top, so the child takes the space left above the button.
            height = Dimension.fillToConstraints
        }
    }
}
