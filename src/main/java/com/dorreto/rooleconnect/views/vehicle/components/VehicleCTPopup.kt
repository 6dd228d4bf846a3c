/*
 * Shows a popup that asks a yes/no question about a vehicle report and confirms the answer with
 * one primary button. VehicleCTPopup hosts VehicleCTContent inside DorretoPopup and passes the
 * popup's dismiss action down as onClose. The content reads its icon, title, message and button
 * from the view model as resource ids. ButtonsChoice writes OUI or NON into the view model's
 * state, and that same state decides whether the button is enabled. A button click closes the
 * popup first, then runs the button view model's action.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportQuestionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ReportCTState
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Neutral0
import unnamed.Body2Neutral900
import unnamed.Heading2Bold

@Composable
fun VehicleCTPopup(viewModel: IVehicleReportQuestionViewModel) {
    // The theme and full-screen flags are remembered so they keep the same state objects across
    // recompositions: a light, non-full-screen popup.
    DorretoPopup(
        popupTheme = remember {
            mutableStateOf(PopupTheme.LIGHT)
        },
        isFullScreen = remember {
            mutableStateOf(false)
        }) { dismissAction ->
        VehicleCTContent(viewModel, dismissAction)
    }
}

/**
 * onClose defaults to a no-op, so the content can also be used outside a popup; the button action
 * still runs in that case.
 */
@Composable
fun VehicleCTContent(
    viewModel: IVehicleReportQuestionViewModel,
    onClose: () -> Unit = {},
) {
    val margin = dimensionResource(id = R.dimen.mid_margin)
    val topMargin = dimensionResource(id = R.dimen.large_margin)

    // topMargin is applied here and again on the Column, so the icon sits two large margins below
    // the popup's top edge. imePadding keeps the content above the on-screen keyboard.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .consumeWindowInsets(PaddingValues(0.dp))
            .imePadding()
            .padding(top = topMargin),
        contentAlignment = Alignment.Center,
    ) {
        // The same scroll state drives both verticalScroll and fadingEdges, so the faded edges
        // follow the current scroll position.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topMargin)
                .verticalScroll(scrollState)
                .fadingEdges(scrollState)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is optional: when it is null no image is drawn and the heading becomes the
            // first item. Otherwise its intValue is used as a drawable resource id.
            viewModel.icon?.let {
                Image(
                    painter = painterResource(id = it.intValue),
                    contentDescription = "",
                )
            }

            Heading2Bold(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(margin),
                text = stringResource(id = viewModel.title.intValue), textAlign = TextAlign.Center
            )

            Body2Neutral900(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = topMargin),
                textAlign = TextAlign.Center,
                lineHeight = 25.6.sp,
                text = stringResource(id = viewModel.message.intValue)
            )

            // The MutableState itself is passed rather than its value, so a card tap updates the
            // view model and recomposes the button below.
            ButtonsChoice(viewModel.state)

            // buttonViewModel.value is read as a DorretoButtonViewModel, and its title supplies
            // the string resource id for the label. The button stays disabled until a card has
            // moved the state away from UNSELECT.
            DorretoButton(
                text = stringResource(id = (viewModel.buttonViewModel.value as DorretoButtonViewModel).title!!.get()!!),
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(margin)
                    .height(dimensionResource(id = R.dimen.dorreto_base_component_height)),
                enabled = viewModel.state.value != ReportCTState.UNSELECT,
                onClick = {
                    onClose.invoke()
                    (viewModel.buttonViewModel.value as DorretoButtonViewModel).action.invoke()
                },
            )
        }
    }
}

/**
 * Lays out two cards side by side. Tapping a card sets OUI or NON, and nothing here resets the
 * state to UNSELECT. Tapping the already selected card leaves the state unchanged.
 */
@Composable
private fun ButtonsChoice(state: MutableState<ReportCTState>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = dimensionResource(R.dimen.mid_margin)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row weights add up to 1.0 (0.08 + 0.4 + 0.04 + 0.4 + 0.08). Each card therefore
        // takes 40% of the width, the outer gaps 8% each and the middle gap 4%.
        Spacer(modifier = Modifier.weight(0.08f))
        // When this card is selected it is drawn on color_neutral_900; otherwise it uses
        // color_neutral_300. The text style inside switches with the background.
        GlobalCard(
            backgroundColor = if (state.value == ReportCTState.OUI) R.color.color_neutral_900 else R.color.color_neutral_300,
            borderWidth = 0.dp,
            cornerRadius = dimensionResource(R.dimen.inner_card_view_radius),
            modifier = Modifier
                .weight(0.4f)
                .height(dimensionResource(R.dimen._40sdp))
                .clickable { state.value = ReportCTState.OUI },
        ) {
            // The selected card pairs its dark background with Body2Neutral0 text; the unselected
            // card uses Body2Neutral900. Only the style changes, while the label and padding stay
            // the same.
            if (state.value == ReportCTState.OUI) {
                Body2Neutral0(
                    text = "Oui", modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.smid_margin)),
                    textAlign = TextAlign.Center,
                )
            } else {
                Body2Neutral900(
                    text = "Oui", modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.smid_margin)),
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(modifier = Modifier.weight(0.04f))
        // Mirrors the first card, but checks and sets NON, so the two cards cannot both show as
        // selected.
        GlobalCard(
            backgroundColor = if (state.value == ReportCTState.NON) R.color.color_neutral_900 else R.color.color_neutral_300,
            borderWidth = 0.dp,
            cornerRadius = dimensionResource(R.dimen.inner_card_view_radius),
            modifier = Modifier
                .weight(0.4f)
                .height(dimensionResource(R.dimen._40sdp))
                .clickable { state.value = ReportCTState.NON },
        ) {
            if (state.value == ReportCTState.NON) {
                Body2Neutral0(
                    text = "Non", modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.smid_margin)),
                    textAlign = TextAlign.Center,
                )
            } else {
                Body2Neutral900(
                    text = "Non", modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.smid_margin)),
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(modifier = Modifier.weight(0.08f))
    }
}

/**
 * Preview entry point for the design tool. It renders DorretoTheme with system UI and background
 * and passes an empty content block.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
fun VehicleCTContentPreview() {
    DorretoTheme {
    }
}
