/*
 * Places an element below the back reference, centered horizontally in the parent, with its height
 * stretched from back's bottom to the parent's bottom.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class VehicleSOHResultVehicleSOHResultContentClosure1x1x4x1(private val back: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        top.linkTo(back.bottom)
        // Without this, the height wraps the content and the element sits centered in that
        // vertical gap.
        height = Dimension.fillToConstraints
    }
}
