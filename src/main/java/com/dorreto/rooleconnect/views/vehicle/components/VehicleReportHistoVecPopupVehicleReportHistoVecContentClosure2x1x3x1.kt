/*
 * Constraint block that anchors a child to the parent's bottom, inset by largeMargin, and spans it
 * between the parent's sides with midMargin on each side.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class VehicleReportHistoVecPopupVehicleReportHistoVecContentClosure2x1x3x1(
    private val largeMargin: Dp,
    private val midMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, midMargin)
            end.linkTo(parent.end, midMargin)
            bottom.linkTo(parent.bottom, largeMargin)
            // The width is the parent width minus twice midMargin; for example, a 360dp parent
            // with 16dp margins gives 328dp.
            width = Dimension.fillToConstraints
        }
    }
}
