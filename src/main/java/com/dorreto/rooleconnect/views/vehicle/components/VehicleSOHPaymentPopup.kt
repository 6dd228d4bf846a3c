/*
 * Shows a State of Health payment offer as a popup: a title, a card image loaded through Coil, a
 * description and a pay button. VehicleSOHPaymentPopup keeps a remembered light theme and hands
 * DorretoPopup a content lambda that builds VehicleSOHPaymentContent with the close callback
 * DorretoPopup provides. Inside the content, a ConstraintLayout pins the button to the bottom and
 * stretches a scrollable text column into the space above it. A click on the button passes both
 * the view model and that close callback to onPayClick.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body2Neutral900
import unnamed.Heading2Bold

/**
 * State Of Health payment popup.
 *
 * @param viewModel reference to the [IVehicleSOHViewModel] that handles the data logic
 */
@Composable
fun VehicleSOHPaymentPopup(viewModel: IVehicleSOHViewModel) {

    // The popup starts in the light theme; the state is remembered so it survives recomposition
    // and DorretoPopup receives the state holder, not a plain value.
    val theme = remember { mutableStateOf(PopupTheme.LIGHT) }
    // The custom shape starts off; this remembered state is handed to DorretoPopup as
    // useCustomShape.
    val isEnabled = remember { mutableStateOf(false) }

    // DorretoPopup supplies the close callback as it, which the content passes on to the pay button
    // so paying can dismiss the popup.
    DorretoPopup(
        content = { VehicleSOHPaymentContent(viewModel, it) },
        theme = theme
    )

}

/**
 * Composable that represents the content with the popup information
 *
 * @param viewModel reference to the [IVehicleSOHViewModel] that handles the data logic
 * @param onClose callback that closes the popup
 */
@Composable
fun VehicleSOHPaymentContent(viewModel: IVehicleSOHViewModel, onClose: () -> Unit = {}) {

    // Margins are read once from dimension resources and reused below, so all spacing follows the
    // resource values for the current configuration.
    val smallMargin = dimensionResource(R.dimen.small_margin)
    val midMargin = dimensionResource(R.dimen.mid_margin)
    val veryBigMargin = dimensionResource(R.dimen.very_big_margin)

    // The outer box adds the very big margin above the content and centres it, while sizing itself
    // to the content instead of filling the popup.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = veryBigMargin),
        contentAlignment = Alignment.Center
    ) {

        ConstraintLayout(
            modifier = Modifier
                .wrapContentSize()
        ) {

            // The column's bottom is linked to the button's top through these refs, so the button
            // keeps its place while the text above it scrolls.
            val (columnRef, buttonRef) = createRefs()
            // The same scroll state feeds both verticalScroll and fadingEdges, so the faded edges
            // follow the actual scroll position.
            val scrollState = rememberScrollState()

            // column with the text content
            Column(
                modifier = Modifier
                    .constrainAs(columnRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(
                            anchor = buttonRef.top,
                            margin = midMargin
                        )
                        // fillToConstraints sizes the column to exactly the span from the parent
                        // top down to midMargin above the button, so overlong text scrolls inside
                        // that span instead of pushing the button out.
                        height = androidx.constraintlayout.compose.Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(scrollState)
                    .fadingEdges(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The title is centred, while the description further down is start-aligned.
                Heading2Bold(
                    text = stringResource(R.string.vehicle_soh_payment_title),
                    modifier = Modifier.padding(bottom = midMargin),
                    textAlign = TextAlign.Center
                )

                // show the image
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.vehicle_soh_payment_card)
                        .build()
                )
                // Every card colour, enabled or disabled, uses this transparent colour, so the
                // card adds only its shape and padding around the image.
                val transparentColor = colorResource(R.color.transparent)
                Card(
                    modifier = Modifier.padding(midMargin),
                    colors = CardColors(
                        containerColor = transparentColor,
                        contentColor = transparentColor,
                        disabledContainerColor = transparentColor,
                        disabledContentColor = transparentColor
                    ),
                ) {

                    // The Coil painter built from the drawable resource is passed on together with
                    // the mid and small margins.
                    PaymentCardContent(painter, midMargin, smallMargin)

                }

                // The line height is given in sp, so it scales with the user's font size setting
                // together with the text.
                Body2Neutral900(
                    text = stringResource(R.string.vehicle_soh_payment_desc),
                    modifier = Modifier.padding(midMargin),
                    textAlign = TextAlign.Start,
                    lineHeight = TextUnit(25.6f, TextUnitType.Sp)
                )

            }

            // The button's height comes from the shared base component height dimension, and its
            // click forwards the view model and onClose to onPayClick.
            DorretoButton(
                text = stringResource(R.string.vehicle_soh_payment_button),
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        // Linking both start and end to the parent centres the button
                        // horizontally, and the bottom link keeps midMargin below it.
                        bottom.linkTo(parent.bottom, margin = midMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .height(dimensionResource(R.dimen.dorreto_base_component_height)),
                onClick = { onPayClick(viewModel, onClose) }
            )

        }

    }

}

/**
 * Composable responsible for rendering the preview
 */
@Preview
@Composable
fun VehicleSOHPaymentPreview() {
    // The preview renders only the content inside DorretoTheme, without DorretoPopup, so onClose
    // keeps its empty default and a click cannot close anything here.
    DorretoTheme {
        VehicleSOHPaymentContent(viewModel = roleDebugSOHViewModel)
    }
}
