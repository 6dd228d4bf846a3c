/*
 * Shows a garage-change dialog as a Material 3 modal bottom sheet inside the app theme, with a
 * close icon at the top end and a card below it. Every way out of the sheet calls
 * viewModel.dismiss(): the sheet's own dismiss request, a tap on the close icon and a tap anywhere
 * on the card. The card's body is drawn by GarageChangeCardContent from the same model and two
 * margins. A preview renders separate preview content at a fixed size.
 */
package com.dorreto.rooleconnect.views.garage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeDialogViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

/**
 * Dialog de cambio de garage, mostrado como bottom sheet.
 *
 * @param viewModel view-model de la ventana.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GarageChangePopup(viewModel: IGarageChangeDialogViewModel) {
    DorretoTheme {
        val modalRadius = dimensionResource(id = R.dimen.modal_radius)
        // The top corners take the modal radius and the bottom ones stay square, so the sheet's
        // lower edge sits flush with the bottom of the screen.
        val roundedShape = RoundedCornerShape(topStart = modalRadius, topEnd = modalRadius, bottomStart = 0.dp, bottomEnd = 0.dp)
        val context = LocalContext.current
        // The sheet state is built by hand from the context's density and remembered, so the
        // same state object is kept across recompositions.
        val density = Density(context = context)
        // The sheet skips the partially expanded state and opens fully expanded.
        val sheetState = remember { SheetState(skipPartiallyExpanded = true, positionalThreshold = { with(density) { 56.dp.toPx() } }, velocityThreshold = { with(density) { 125.dp.toPx() } }) }
        val constraintModifier = Modifier.fillMaxWidth().wrapContentHeight()
        // Swiping the sheet away or tapping the scrim outside it reaches viewModel.dismiss(), the
        // same call the close icon and the card make.
        ModalBottomSheet(
            onDismissRequest = { viewModel.dismiss()},
            modifier = constraintModifier,
            sheetState = sheetState,
            shape = roundedShape
        ) {
            GarageChangeContent(viewModel)
        }
    }
}

@Composable
private fun GarageChangeContent(model: IGarageChangeDialogViewModel) {
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val bigMargin = dimensionResource(id = R.dimen.big_margin)
    val smidMargin = dimensionResource(id = R.dimen.smid_margin)

    // One remembered interaction source is shared by the close icon and the card; with indication
    // = null, neither shows a press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val constraintModifier = Modifier.fillMaxWidth().wrapContentHeight().background(colorResource(id = R.color.color_neutral_0))

    ConstraintLayout(
        modifier = constraintModifier
    ) {
        val (close, card) = createRefs()
        Image(
            painter = painterResource(R.drawable.button_close),
            contentDescription = "",
            modifier = Modifier.constrainAs(close) {
                // The close icon sits in the top-end corner, inset by midMargin on both sides.
                top.linkTo(parent.top, margin = midMargin)
                end.linkTo(parent.end, margin = midMargin)
            }
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable(interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        model.dismiss()
                    }
                )
        )
        // The card's corners use midMargin as their radius in place of the theme's medium corner
        // size, and tapping the card dismisses the sheet just as the close icon does.
        Card(
            shape = MaterialTheme.shapes.medium.copy(CornerSize(midMargin)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_neutral_0)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = dimensionResource(R.dimen.card_view_elevation)
            ),
            modifier = Modifier.constrainAs(card) {
                // Tying the card's top to the icon's bottom stacks it below the close button, and
                // linking start and end to the parent centres it horizontally.
                top.linkTo(close.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = midMargin, top = midMargin, end = midMargin, bottom = bigMargin)
                .clickable(interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        model.dismiss()
                    })
        ) {
            // Arguments are passed positionally as midMargin, model, smidMargin, so swapping the
            // two margins would change the card's spacing without any compile error.
            GarageChangeCardContent(midMargin, model, smidMargin)
        }
    }
}

@Preview(widthDp = 360, heightDp = 400)
@Composable
fun GarageChangePreview() {
    DorretoTheme {
        // The preview draws GarageChangePreviewContent in place of GarageChangePopup, because the
        // popup needs a view model.
        GarageChangePreviewContent()
    }
}
