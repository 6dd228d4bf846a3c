/*
 * Draws one glove-box item as a card whose look depends on the view model's buttonVisibility
 * state, and routes presses through an interaction source. A remembered MutableInteractionSource
 * is shared between the card's clickable modifier and a LaunchedEffect, which runs the
 * GloveBoxItemCardGloveBoxItemCardClosure1x1x1 block with the view configuration and view model.
 * The card's inner ConstraintLayout gets its content from
 * GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x5, which receives the
 * margins and the remembered menuExpanded state.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard

class GloveBoxItemCardGloveBoxItemCardClosure(
    private val viewModel: IGloveBoxContentItemViewModel
): @Composable () -> Unit{

    @Composable
    override fun invoke() {
        // Margins are read from dimension resources on each composition; smidMargin and midMargin
        // are only passed on to the inner layout content.
        val verticalMargin = dimensionResource(R.dimen.vs_margin)
        val smallMargin = dimensionResource(R.dimen.small_margin)
        val smidMargin = dimensionResource(R.dimen.smid_margin)
        val midMargin = dimensionResource(R.dimen.mid_margin)
        val elevation = dimensionResource(id = R.dimen.card_view_elevation)
        // Kept across recompositions and handed to the inner content, so any menu open or closed
        // flag it sets survives redraws.
        val menuExpanded = remember { mutableStateOf(false) }
        // Remembered so that clickable and LaunchedEffect see the same instance; a fresh source on
        // each recomposition would change the effect key and restart the effect.
        val cardInteractionSource = remember { MutableInteractionSource() }
        val configuration = LocalViewConfiguration.current
        // Keyed only on the interaction source, so the effect restarts only when that key changes;
        // the new block object built on each recomposition does not restart it.
        LaunchedEffect(
            cardInteractionSource,
            GloveBoxItemCardGloveBoxItemCardClosure1x1x1(cardInteractionSource, configuration, viewModel)
        )
        // Coil loads two drawable-backed painters up front so the card can switch between them
        // without new requests.
        val gloveboxDoc = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.glove_box_doc)
                .build()
        )
        val gloveboxEmptyDoc = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.glove_box_empty_doc)
                .build()
        )
        // Gives a transparent shadow colour when buttonVisibility is anything but false, and
        // color_neutral_900 when it is exactly false.
        val color = colorResource(
            id = if (viewModel.buttonVisibility.value != false) {
                R.color.transparent
            } else {
                R.color.color_neutral_900
            }
        )
        // Uses the same test as the colour above: true unless the state value is exactly false.
        val isEmpty = viewModel.buttonVisibility.value != false
        // Example: with isEmpty true the card gets smallMargin vertical padding, the empty-doc
        // painter, a shadow of the elevation size in a transparent colour and square corners. With
        // isEmpty false it gets verticalMargin, the doc painter, no shadow and corners rounded by
        // the elevation value.
        GlobalCard(
            modifier = Modifier
                .padding(
                    vertical = if (isEmpty) {
                        smallMargin
                    } else {
                        verticalMargin
                    },
                    horizontal = elevation
                )
                .clickable(
                    interactionSource = cardInteractionSource,
                    indication = null,
                    onClick = {}
                )
                .paint(
                    painter = if (isEmpty) {
                        gloveboxEmptyDoc
                    } else {
                        gloveboxDoc
                    }
                )
                .shadow(
                    elevation = if (isEmpty) {
                        elevation
                    } else {
                        0.dp
                    },
                    shape = RectangleShape,
                    clip = false,
                    ambientColor = color,
                    spotColor = color
                ),
            backgroundColor = R.color.color_neutral_0,
            cornerRadius = if (isEmpty) {
                0.dp
            } else {
                elevation
            }
        ) {
            // Paints the same chosen painter again over the full card area, under the content
            // drawn by the closure.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .paint(
                        painter = if (isEmpty) {
                            gloveboxEmptyDoc
                        } else {
                            gloveboxDoc
                        }
                    ),
                content = GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x5(
                    viewModel,
                    smidMargin,
                    smallMargin,
                    midMargin,
                    menuExpanded
                )
            )
        }
    }
}
