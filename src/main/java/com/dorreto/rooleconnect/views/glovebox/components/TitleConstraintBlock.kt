/*
 * Pins the image's start and end to the parent with bigMargin and its top to the parent with
 * largeMargin. Its bottom is left free, and the text block links its top to that bottom.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class TitleConstraintBlock(
    private val bigMargin: Dp,
    private val largeMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = bigMargin)
        end.linkTo(parent.end, margin = bigMargin)
        top.linkTo(parent.top, margin = largeMargin)
    }
}
