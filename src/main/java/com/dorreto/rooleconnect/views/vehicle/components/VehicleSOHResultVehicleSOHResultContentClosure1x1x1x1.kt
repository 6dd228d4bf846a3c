/*
 * Anchors an element at the parent's top-start corner, veryLargeMargin below the top and midMargin
 * in from the start, with no end or bottom link.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class VehicleSOHResultVehicleSOHResultContentClosure1x1x1x1(private val veryLargeMargin: Dp, private val midMargin: Dp): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, margin = veryLargeMargin)
        start.linkTo(parent.start, margin = midMargin)
    }
}
