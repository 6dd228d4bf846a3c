/*
 * Centers an element horizontally in the parent and vertically between the parent's top and the
 * button's top, keeping a midMargin gap at each vertical end.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x1x1(private val button: ConstrainedLayoutReference, private val midMargin: Dp): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(button.top, margin = midMargin)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        top.linkTo(parent.top, margin = midMargin)
    }
}
