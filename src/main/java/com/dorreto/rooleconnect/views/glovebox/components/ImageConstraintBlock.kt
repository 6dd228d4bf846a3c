/*
 * Constrains the text container: its bottom, start and end are linked to the parent with
 * largeMargin, and its top is linked directly to the image's bottom. The text therefore fills the
 * space between the image and the lower edge of the parent.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImageConstraintBlock(
    private val largeMargin: Dp,
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom, margin = largeMargin)
        start.linkTo(parent.start, margin = largeMargin)
        end.linkTo(parent.end, margin = largeMargin)

        top.linkTo(image.bottom)
    }
}
