/*
 * Shows the vehicle indicators summary as a popup: an image, a title and two paragraphs whose
 * string resource ids come from the view model, above a single confirm button.
 * VehicleIndicatorsSummaryPopup hands the content to DorretoPopup, which passes in the callback
 * that becomes the content's close parameter. The text sits in a scrolling column with faded
 * edges, kept above the button by a ConstraintLayout. The button's click handler runs that
 * callback together with the view model, then clears the view model's open flag. The preview
 * renders the content alone, with a demo view model, in a fixed-size box.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Neutral900
import unnamed.Heading2Bold

@Composable
fun VehicleIndicatorsSummaryPopup(viewModel: IVehicleIndicatorsViewModel) {
    // The popup theme lives in remembered state, so it survives recomposition and DorretoPopup can
    // read or change it.
    val theme = remember { mutableStateOf(PopupTheme.LIGHT) }
    // Whatever DorretoPopup passes to the content lambda is forwarded as the content's close
    // callback.
    DorretoPopup(
        content = { it ->
            VehicleIndicatorsSummaryContent(viewModel, it)
        },
        theme = theme,
    )
}

@Composable
fun VehicleIndicatorsSummaryContent(viewModel: IVehicleIndicatorsViewModel, close: () -> Unit = {}) {
    val smallMargin = dimensionResource(R.dimen.small_margin)
    val midMargin = dimensionResource(R.dimen.mid_margin)
    val largeMargin = dimensionResource(R.dimen.large_margin)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        ) {
            // These references let constrainAs link the text column and the button to each other
            // and to the parent.
            val (content, button) = createRefs()
            // One scroll state drives both verticalScroll and fadingEdges, so the faded edges
            // follow the same offset the user scrolls.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        // Linking the column's bottom to the button's top, and the button's top
                        // back to the column's bottom, puts the two in a vertical chain.
                        bottom.linkTo(button.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        // preferredWrapContent lets the column take its content height but never
                        // more than the space above the button; longer text scrolls instead of
                        // pushing the button off screen.
                        height = Dimension.preferredWrapContent
                    }
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .fadingEdges(scrollState)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(0.5f))
                Image(
                    painter = painterResource(id = R.drawable.vehicle_indicators_summary_ic),
                    contentDescription = "",
                    modifier = Modifier.padding(midMargin),
                    contentScale = ContentScale.Inside,
                )

                Heading2Bold(
                    text = stringResource(viewModel.summaryTitle.intValue),
                    modifier = Modifier.padding(midMargin),
                    textAlign = TextAlign.Center,
                )

                Body2Neutral900(
                    text = stringResource(viewModel.summaryContent.intValue),
                    modifier = Modifier.padding(horizontal = midMargin, vertical = smallMargin),
                    textAlign = TextAlign.Center,
                    lineHeight = 25.6.sp,
                )

                Body2Neutral900(
                    text = stringResource(viewModel.summaryContent2.intValue),
                    modifier = Modifier.padding(horizontal = midMargin, vertical = smallMargin),
                    textAlign = TextAlign.Center,
                    lineHeight = 25.6.sp,
                )
            }
            DorretoButton(
                text = stringResource(R.string.vehicle_indicators_summary_button),
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .constrainAs(button) {
                        // largeMargin spaces the button from the text, and midMargin keeps it off
                        // the parent's bottom edge.
                        top.linkTo(content.bottom, margin = largeMargin)
                        bottom.linkTo(parent.bottom, margin = midMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .height(dimensionResource(R.dimen.dorreto_base_component_height)),
                onClick = {
                    VehicleIndicatorsSummaryPopupVehicleIndicatorsSummaryContentClosure2x1x4x1(close, viewModel)()
                    viewModel.isVehicleIndicatorsSummaryPopupOpen.value = false
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun VehicleIndicatorsSummaryPreview() {
    DorretoTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 330dp box gives the content bounded constraints, so fillMaxSize and the
            // constraint links resolve to a popup-sized area in the preview.
            Box(modifier = Modifier.size(330.dp)) {
                VehicleIndicatorsSummaryContent(VehicleIndicatorsViewModelDemo())
            }
        }
    }
}
