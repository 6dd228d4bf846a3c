/*
 * Positions an element under the image reference, centered horizontally with a largeMargin inset
 * from the parent's start and end.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VehicleTutoPopupVehicleTutoPageContentClosure1x1x2x1(private val largeMargin: Dp, private val image: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom, margin = largeMargin)
        end.linkTo(parent.end, margin = largeMargin)
        start.linkTo(parent.start, margin = largeMargin)
        // Because the bottom is also linked, the element centers vertically between image's bottom
        // and a point largeMargin above the parent's bottom.
        top.linkTo(image.bottom)
    }
}
