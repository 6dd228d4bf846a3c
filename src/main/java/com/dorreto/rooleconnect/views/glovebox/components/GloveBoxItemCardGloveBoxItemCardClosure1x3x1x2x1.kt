/*
 * Anchors an element to the parent's top, bottom and start, all offset by smidMargin. This centres
 * it vertically at the parent's leading edge.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.constraintlayout.compose.ConstrainScope

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x2x1(
    private val smidMargin: Float
):Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, smidMargin)
        constrainAs.start.linkTo(constrainAs.parent.start, smidMargin)
        constrainAs.top.linkTo(constrainAs.parent.top, smidMargin)
    }
}
