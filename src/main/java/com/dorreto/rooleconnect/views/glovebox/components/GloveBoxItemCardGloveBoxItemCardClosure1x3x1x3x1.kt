/*
 * Places an element just after the icon's end and below the parent's top. Its bottom edge is
 * chosen from the view model's button visibility.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x3x1(
    private val viewModel: IGloveBoxContentItemViewModel,
    private val button: ConstrainedLayoutReference,
    private val smallMargin: Float,
    private val icon: ConstrainedLayoutReference,
    private val midMargin: Float
):Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        // Only a visibility of exactly true anchors the bottom above the button. Both false and
        // null fall back to the parent's bottom, each with smallMargin.
        if(viewModel.buttonVisibility.value == true) constrainAs.bottom.linkTo(button.top, smallMargin)
        else constrainAs.bottom.linkTo(constrainAs.parent.bottom, smallMargin)

        constrainAs.start.linkTo(icon.end, midMargin)
        constrainAs.top.linkTo(constrainAs.parent.top, midMargin)
    }
}
