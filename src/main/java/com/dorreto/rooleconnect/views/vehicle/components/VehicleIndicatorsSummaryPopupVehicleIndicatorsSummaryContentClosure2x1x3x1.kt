/*
 * Pins an element to the parent's bottom with largeMargin and to both sides with midMargin. No top
 * link is set, so its height follows its content.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class VehicleIndicatorsSummaryPopupVehicleIndicatorsSummaryContentClosure2x1x3x1(
    private val largeMargin: Dp,
    private val midMargin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            bottom.linkTo(this.parent.bottom, largeMargin)
            end.linkTo(this.parent.end, midMargin)
            start.linkTo(this.parent.start, midMargin)
            // The width fills the space between the two side links.
            width = Dimension.fillToConstraints
        }
    }
}
