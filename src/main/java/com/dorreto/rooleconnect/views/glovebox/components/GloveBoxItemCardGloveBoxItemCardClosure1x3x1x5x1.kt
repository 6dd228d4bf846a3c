/*
 * Pins an element to the parent's end with smallMargin. It links both top and bottom to the parent
 * with no margin, which centres it vertically.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.constraintlayout.compose.ConstrainScope

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x5x1(
    private val smallMargin: Float
):Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end, smallMargin)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
