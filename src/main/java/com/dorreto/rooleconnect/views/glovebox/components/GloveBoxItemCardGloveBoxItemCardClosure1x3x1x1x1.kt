/*
 * Pins an element to its parent's top, bottom and start edges, each with the same smidMargin gap.
 * The end edge is left unconstrained.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.constraintlayout.compose.ConstrainScope

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x1x1(
    private val smidMargin: Float
):Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, smidMargin)
        constrainAs.start.linkTo(constrainAs.parent.start, smidMargin)
        constrainAs.top.linkTo(constrainAs.parent.top, smidMargin)
    }
}
