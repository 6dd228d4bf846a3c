/*
 * Places an element midMargin after the end of the back reference and links its top and bottom to
 * back's, so it is centered vertically on back.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VehicleSOHResultVehicleSOHResultContentClosure1x1x3x1(private val back: ConstrainedLayoutReference, private val midMargin: Dp): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(back.bottom)
        this.top.linkTo(back.top)
        start.linkTo(back.end, margin = midMargin)
    }
}
