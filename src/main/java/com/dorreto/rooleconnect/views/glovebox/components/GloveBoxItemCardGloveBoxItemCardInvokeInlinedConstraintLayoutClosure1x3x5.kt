/*
 * Builds the content of one glove-box document card inside a ConstraintLayout scope. Each call
 * writes the content tracker and resets the scope. It then lays out a background image chosen by
 * document type, a column with the title and an optional date, an optional ellipsis menu and an
 * optional outlined button, each placed with constrainAs and a remembered constraint block. The
 * scope's helper hash is read before the reset and compared after layout, and onHelpersChanged
 * runs as a SideEffect only when the two differ.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton

import unnamed.TextBody
import unnamed.TextH0

/**
 * The margins and menuExpanded come from the caller, and each margin is a remember key below, so
 * changing a margin replaces only the constraint blocks keyed on it.
 */
class GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: IGloveBoxContentItemViewModel,
    private val smidMargin: Dp,
    private val smallMargin: Dp,
    private val midMargin: Dp,
    private val menuExpanded: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the tracker makes the measure policy recompose in the same pass as the content
        contentTracker.value = Unit
        // Reset starts the scope afresh, so the previous hash must be captured before it; the
        // comparison at the end then sees only what this pass added.
        val previousHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Four new references under these names; parent here is an ordinary created reference
            // used for the menu box, not the layout's own parent.
            val (top, start, parent, bottom) = createRefs()

            // Any document type not listed below falls back to the same drawable as FACTURE.
            val bg = when (viewModel.document.documentType) {
                GloveBoxType.MEMBER_CARD -> painterResource(
                    id = R.drawable.glove_box_member_card_ic
                )

                GloveBoxType.GRAVING_CARD -> painterResource(
                    id = R.drawable.glove_box_graving_card_ic
                )

                GloveBoxType.GREEN_CARD -> painterResource(
                    id = R.drawable.glove_box_green_card_ic
                )

                GloveBoxType.DRIVER_LICENCE_CARD -> painterResource(
                    id = R.drawable.glove_box_licence_card_ic
                )

                GloveBoxType.IMMAT_CARD -> painterResource(
                    id = R.drawable.glove_box_immat_card_ic
                )

                GloveBoxType.FACTURE -> painterResource(
                    id = R.drawable.glove_box_facture_ic
                )

                GloveBoxType.CONTRACT -> painterResource(
                    id = R.drawable.glove_box_contract_ic
                )

                else -> {
                    painterResource(id = R.drawable.glove_box_facture_ic)
                }
            }
            val cm = ColorMatrix()
            // A saturation of zero turns the matrix into a greyscale filter; it is applied only in
            // the button-visible branch below.
            cm.setToSaturation(.0f)

            // Comparing with true makes a null result count as false. For example, a visible
            // button gives a greyscale background at 0.75 alpha, while null or false gives full
            // colour at 1.0.
            if (viewModel.buttonVisibility.e() == true) {
                Image(
                    painter = bg,
                    contentDescription = "",
                    modifier = Modifier.constrainAs(
                        top,
                        remember(smidMargin) {
                            // Remembered with smidMargin as its only key, so this block object is
                            // rebuilt only when that margin changes; the other branch keeps its
                            // own block under the same key.
                            GloveBoxItemCardGloveBoxItemCardClosure1x3x1x1x1(smidMargin)
                        }
                    ),
                    colorFilter = ColorFilter.colorMatrix(cm),
                    alpha = .75f
                )
            } else {
                Image(
                    painter = bg,
                    contentDescription = "",
                    modifier = Modifier.constrainAs(
                        top,
                        remember(smidMargin) {
                            GloveBoxItemCardGloveBoxItemCardClosure1x3x1x2x1(smidMargin)
                        }
                    ),
                    alpha = 1.0f
                )
            }

            Column(
                modifier = Modifier.constrainAs(
                    start,
                    remember(viewModel, bottom, smallMargin, top, midMargin) {
                        // This block is keyed on the view model, two references and two margins,
                        // so a change in any one of them creates a new block.
                        GloveBoxItemCardGloveBoxItemCardClosure1x3x1x3x1(
                            viewModel,
                            bottom,
                            smallMargin,
                            top,
                            midMargin
                        )
                    }
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title becomes an empty string, so the heading is still laid out.
                TextH0(
                    text = (viewModel.documentTitle.e() as String?) ?: "",
                    textAlign = TextAlign.Start
                )
                // The date is shown only when displayDate is true, and its top padding of
                // smallMargin keeps it apart from the title.
                if (viewModel.displayDate.e() == true) {
                    TextBody(
                        text = (viewModel.documentDate.e() as String?) ?: "",
                        modifier = Modifier.padding(top = smallMargin),
                        textAlign = TextAlign.Start
                    )
                }
            }
            if (viewModel.displayMenu.e() == true) {
                // Its width comes from the _45sdp dimension, and the start padding of smallMargin
                // is taken from inside that width.
                Box(
                    modifier = Modifier
                        .constrainAs(
                            parent,
                            remember(smallMargin) {
                                GloveBoxItemCardGloveBoxItemCardClosure1x3x1x5x1(smallMargin)
                            }
                        )
                        .width(width = dimensionResource(id = R.dimen._45sdp))
                        .padding(start = smallMargin),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ellipsis),
                        contentDescription = "",
                        modifier = Modifier.clickable(
                            onClick = remember {
                                // With no keys, the handler made on first composition is reused
                                // for as long as this call site stays in composition.
                                GloveBoxItemCardGloveBoxItemCardClosure1x3x1x6x1x1(menuExpanded)
                            }
                        )
                    )
                    // It receives the same menuExpanded state that the ellipsis click handler
                    // gets, which links that click to this menu.
                    GloveBoxItemMenu(menuExpanded, viewModel)
                }
            }
            // This reads the same flag as the greyscale check above, so a card that shows the
            // button always has a faded background.
            if (viewModel.buttonVisibility.e() == true) {
                // The button view model's title is a string resource id, resolved here into the
                // displayed text.
                val buttonTitle = stringResource(
                    (viewModel.buttonViewModel.e() as IDorretoButtonViewModel?)?.title?.get()!!
                )
                DorretoButton(
                    text = buttonTitle,
                    type = ButtonType.OUTLINED,
                    modifier = Modifier
                        .constrainAs(
                            bottom,
                            remember(smidMargin, top, midMargin) {
                                // Keyed on smidMargin, top and midMargin, so the block is replaced
                                // only when one of these changes.
                                GloveBoxItemCardGloveBoxItemCardClosure1x3x1x7x1(
                                    smidMargin,
                                    top,
                                    midMargin
                                )
                            }
                        )
                        .wrapContentWidth()
                        .height(dimensionResource(id = R.dimen._28sdp)),
                    onClick = remember(viewModel) {
                        // The click handler is rebuilt only when a different view model instance
                        // is passed in.
                        GloveBoxItemCardGloveBoxItemCardClosure1x3x1x8x1(viewModel)
                    }
                )
            }
        }
        // Helper changes must trigger a remeasure, which cannot be requested from composition directly
        if (previousHashCode != scope.helpersHashCode) SideEffect(onHelpersChanged)
    }
}
