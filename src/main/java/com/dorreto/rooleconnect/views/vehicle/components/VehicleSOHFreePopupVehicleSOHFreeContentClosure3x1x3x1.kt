/*
 * Pins an element midMargin above the parent's bottom and stretches its width to fill the span
 * between the parent's start and end edges.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x3x1(private val midMargin: Dp): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom, margin = midMargin)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
    }
}
