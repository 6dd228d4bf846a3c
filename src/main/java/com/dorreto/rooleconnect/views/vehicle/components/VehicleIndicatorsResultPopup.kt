/*
 * Shows the details of the indicator currently held in the view model's selectedIndicator inside a
 * popup. VehicleIndicatorsResultPopup hands DorretoPopup a content lambda, and DorretoPopup
 * supplies the onDismiss callback that the content passes to its buttons.
 * VehicleIndicatorsResultContent reads selectedIndicator.value directly while composing. It builds
 * a scrollable column with a tinted image card, the name, the description, an optional
 * recommendation card and up to two action buttons. Each button closes the popup and then asks the
 * view model to handle the action type linked to that button.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.assurance.components.guarantee.UsefulInformationCard
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body2Neutral900
import unnamed.Heading2Bold

/**
 * Wraps the indicator details in a DorretoPopup. The popup opens with the light theme and with sheet
 * mode off.
 */
@Composable
fun VehicleIndicatorsResultPopup(
    viewModel: IVehicleIndicatorsViewModel
) {
    // region STATE
    // ---------------------------------------------------------------------------------------------
    val theme = remember { mutableStateOf(PopupTheme.LIGHT) }
    val sheetMode = remember { mutableStateOf(false) }
    // ---------------------------------------------------------------------------------------------
    // endregion

    // region CONTENT
    // ---------------------------------------------------------------------------------------------
    DorretoPopup(
        content = { onDismiss ->
            VehicleIndicatorsResultContent(
                viewModel,
                onDismiss
            )
        },
        theme = theme
    )
    // ---------------------------------------------------------------------------------------------
    // endregion

}

/**
 * Builds the scrollable body from selectedIndicator.value. The value must be non-null when this is
 * composed, and so must its nom and description, because they are read with !!. The header card's
 * background comes from the couleur string. For example, "Vert" gives color_validate_100 and
 * "Rouge" gives color_alert_100, while null or any other string falls back to color_primary_500.
 * onDismiss defaults to a no-op, so the content can also be used outside a popup.
 */
@Composable
fun VehicleIndicatorsResultContent(
    viewModel: IVehicleIndicatorsViewModel,
    onDismiss: () -> Unit = {}
) {

    // region STATE
    // ---------------------------------------------------------------------------------------------
    val scrollState = rememberScrollState()
    // ---------------------------------------------------------------------------------------------
    // endregion

    // region CONTENT
    // ---------------------------------------------------------------------------------------------
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.mid_margin),
                top = dimensionResource(R.dimen.very_big_margin),
                end = dimensionResource(R.dimen.mid_margin),
                bottom = 0.dp
            )
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.mid_margin))
    ) {
        // HEADER
        // ===========================================================================================

        GlobalCard(
            modifier = Modifier
                .size(dimensionResource(R.dimen._65sdp))
                .align(Alignment.Start),
            backgroundColor = when (viewModel.selectedIndicator.value?.couleur) {
                "Orange" -> R.color.color_warn_100
                "Bleu" -> R.color.color_indicators_light_blue
                "Vert" -> R.color.color_validate_100
                "Blanc" -> R.color.color_neutral_900
                "Rouge" -> R.color.color_alert_100
                else -> R.color.color_primary_500
            },
            elevation = 0.dp
        ) {

            // The same red placeholder painter serves two roles: the loading placeholder for the
            // remote image and the fallback image when there is no URL.
            val noImagePainter = painterResource(R.drawable.vehicle_indicators_noimage_red)
            val context = LocalContext.current
            // This loader, not Coil's default one, is passed to AsyncImage, so any decoders it
            // sets up are what render the imageUrlSvg address.
            val imageLoader = createImageLoader(context)

            // Remote indicator image, or the placeholder when no URL is set
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The remote image is tried only when an indicator is selected and its imageUrlSvg
                // is neither null nor empty. An empty string therefore goes straight to the
                // placeholder instead of making a request.
                if (
                    viewModel.selectedIndicator.value != null &&
                    !viewModel.selectedIndicator.value?.imageUrlSvg.isNullOrEmpty()
                ) {

                    // Crossfade fades the loaded image in over the placeholder.
                    // ContentScale.Inside shrinks a larger image to fit the _55sdp box but never
                    // enlarges a smaller one. The colour filter is taken from the selected
                    // indicator, so the image is tinted the same way whether it comes from the
                    // network or from the placeholder.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(viewModel.selectedIndicator.value?.imageUrlSvg)
                            .crossfade(true)
                            .build(),
                        contentDescription = viewModel.selectedIndicator.value?.nom,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen._55sdp))
                            .align(Alignment.Center),
                        placeholder = noImagePainter,
                        contentScale = ContentScale.Inside,
                        colorFilter = getIndicatorColorFilter(viewModel.selectedIndicator.value!!)

                    )
                } else {
                    // The fallback image has an empty content description, so it carries no
                    // accessible label. It still gets the indicator's colour filter, which
                    // requires an indicator to be selected.
                    Image(
                        painter = noImagePainter,
                        "",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen._55sdp))
                            .align(Alignment.Center),
                        colorFilter = getIndicatorColorFilter(viewModel.selectedIndicator.value!!)
                    )
                }
            }
        }

        // ===========================================================================================
        // BODY
        // ===========================================================================================

        Heading2Bold(
            text = viewModel.selectedIndicator.value?.nom!!,
            modifier = Modifier
                .fillMaxWidth()
        )

        // The description is shown in full below the name. Because the column scrolls, long text
        // pushes the buttons down instead of being cut off.
        Body2Neutral900(
            text = viewModel.selectedIndicator.value?.description!!,
            modifier = Modifier
                .fillMaxWidth()
        )

        // The recommendation block appears only when the text is neither null nor empty. If it is
        // missing, the description is followed directly by the buttons.
        if(!viewModel.selectedIndicator.value?.recommendation.isNullOrEmpty()) {
            // The recommendation text is wrapped in a list of one element, as
            // UsefulInformationCard expects. Its action callback does nothing here.
            UsefulInformationCard(
                title = stringResource(R.string.vehicle_indicators_detail_recommendation),
                icon = R.drawable.info_ic,
                information = listOf(viewModel.selectedIndicator.value?.recommendation!!),
                colorResId = R.color.color_primary_100,
                onActionClicked = {}
            )
        }


        // The primary button exists only when cta1 has text. The label and the action type are
        // read as separate fields, so a label without an action type still produces a button.
        if(!viewModel.selectedIndicator.value?.cta1.isNullOrEmpty()) {
            // The click handler closes the popup first and then dispatches actionTypeCta1. The
            // action type is read when the button is tapped, not when the screen was composed. A
            // null action type is passed through to defineClickFromActionType unchanged.
            DorretoButton(
                text = viewModel.selectedIndicator.value?.cta1!!,
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dorreto_base_component_height)),
                onClick = {
                    onDismiss()
                    viewModel.defineClickFromActionType(viewModel.selectedIndicator.value?.actionTypeCta1)
                }
            )
        }

        if(!viewModel.selectedIndicator.value?.cta2.isNullOrEmpty()) {
            // This is the secondary action, styled as outlined, and it follows the same order of
            // dismissing first and then dispatching. It uses actionTypeCta2 and appears only when
            // cta2 is non-empty.
            DorretoButton(
                text = viewModel.selectedIndicator.value?.cta2!!,
                type = ButtonType.OUTLINED,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dorreto_base_component_height)),
                onClick = {
                    onDismiss()
                    viewModel.defineClickFromActionType(viewModel.selectedIndicator.value?.actionTypeCta2)
                }
            )
        }

        // The column's bottom padding is 0dp, so this spacer supplies the space at the bottom.
        // spacedBy also inserts one mid_margin before it. After the last visible item there are
        // therefore two mid_margins, the gap plus the spacer's height, which is 32dp if mid_margin
        // is 16dp.
        Spacer(Modifier.height(dimensionResource(R.dimen.mid_margin)))

    }
    // ---------------------------------------------------------------------------------------------
    // endregion
}

/**
 * The preview only applies DorretoTheme to an empty block, so no part of the popup or its content
 * is drawn, and no view model is needed.
 */
@Composable
@Preview(showBackground = false)
fun VehicleIndicatorsResultPreview() {
    // region THEME
    // ---------------------------------------------------------------------------------------------
    DorretoTheme {
    // ---------------------------------------------------------------------------------------------
    // endregion
    }
}
