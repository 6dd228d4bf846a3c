/*
 * Places an element across the full width of the parent, from the parent's top down to the top of
 * the given button.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class VehicleIndicatorsSummaryPopupVehicleIndicatorsSummaryContentClosure2x1x1x1(
    private val button: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            bottom.linkTo(button.top)
            end.linkTo(this.parent.end)
            start.linkTo(this.parent.start)
            top.linkTo(this.parent.top)
            // fillToConstraints stretches the height between the top and bottom links, so the
            // element takes all the space above the button.
            height = Dimension.fillToConstraints
        }
    }
}
