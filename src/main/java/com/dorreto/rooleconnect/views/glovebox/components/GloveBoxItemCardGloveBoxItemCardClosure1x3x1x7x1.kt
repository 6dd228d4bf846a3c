/*
 * Anchors an element's bottom to the parent's bottom with smidMargin, and its start just after the
 * icon's end with midMargin. Top and end stay free.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x7x1(
    private val smidMargin: Float,
    private val icon: ConstrainedLayoutReference,
    private val midMargin: Float,
):Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, smidMargin)
        constrainAs.start.linkTo(icon.end, midMargin)
    }

}
