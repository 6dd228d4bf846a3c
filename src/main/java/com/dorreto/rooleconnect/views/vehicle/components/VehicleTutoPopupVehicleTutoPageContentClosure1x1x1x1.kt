/*
 * Centers an element horizontally between the parent's edges with bigMargin on each side and pins
 * its top largeMargin below the parent's top.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class VehicleTutoPopupVehicleTutoPageContentClosure1x1x1x1(private val bigMargin: Dp, private val largeMargin: Dp): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, bigMargin)
        start.linkTo(parent.start, bigMargin)
        top.linkTo(parent.top, largeMargin)
    }
}
