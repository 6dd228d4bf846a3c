/*
 * Shows a vehicle report summary in a popup: an image, then a title and body text whose string
 * resource ids come from the view model, with a primary button pinned to the bottom.
 * VehicleReportSummaryPopup keeps a light theme state and hands DorretoPopup a content lambda,
 * which receives a close callback and passes it on to VehicleReportSummaryContent. The content
 * puts a scrollable column between the top of the screen and the top of the button, so long text
 * scrolls instead of running under the button.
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportViewModel
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body2Neutral900
import unnamed.Heading2Bold

@Composable
fun VehicleReportSummaryPopup(viewModel: IVehicleReportViewModel) {
    // The popup theme state is remembered here and handed to DorretoPopup, so the popup can change
    // it and the value survives recomposition.
    val popupTheme = remember { mutableStateOf(PopupTheme.LIGHT) }
    DorretoPopup(
        content = { close ->
            VehicleReportSummaryContent(viewModel, close)
        },
        theme = popupTheme
    )
}

/**
 * close defaults to a no-op, so this content can also be composed outside DorretoPopup, where the
 * button then does nothing to dismiss anything.
 */
@Composable
fun VehicleReportSummaryContent(viewModel: IVehicleReportViewModel, close: () -> Unit = {}) {
    // Both margins are read once here and reused for the image padding, the body padding and the
    // button offsets.
    val marginMid = dimensionResource(id = R.dimen.mid_margin)
    val marginLarge = dimensionResource(id = R.dimen.large_margin)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {
            // The two references let the column and the button be constrained against each other,
            // not only against the parent.
            val (scrollableContent, buttonRef) = createRefs()
            // The same scroll state drives both the vertical scrolling and the fading edges of the
            // column.
            val scrollState = rememberScrollState()

            // Scrollable content sits above the button
            val constraints: ConstrainScope.() -> Unit = remember(buttonRef) {
                {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonRef.top)
                    // fillToConstraints makes the column exactly as tall as the gap from parent
                    // top to button top; without it the column would take its content height and
                    // could extend under the button.
                    height = Dimension.fillToConstraints
                }
            }

            Column(
                modifier = Modifier
                    .constrainAs(scrollableContent, constraints)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .fadingEdges(scrollState)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.weight(0.5f))
                Image(
                    painter = painterResource(R.drawable.vehicle_equipment_summary_report),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = marginLarge),
                    contentScale = ContentScale.Inside,
                )

                Spacer(Modifier.weight(0.5f))
                // Both ids must name real string resources, because stringResource throws for an
                // unknown id.
                Heading2Bold(
                    text = stringResource(id = viewModel.summaryTitle.intValue),
                    textAlign = TextAlign.Center,
                )
                Body2Neutral900(
                    text = stringResource(
                        id = viewModel.summaryContent.intValue,
                    ),
                    modifier = Modifier.padding(marginMid),
                    textAlign = TextAlign.Center,
                    lineHeight = 25.6.sp,
                )
            }

            val buttonText = stringResource(R.string.vehicle_equipment_report_summary_button_real)
            // The constraint lambda is remembered with the margins as keys, so it is rebuilt only
            // when one of the dimensions changes.
            val buttonConstraints: ConstrainScope.() -> Unit = remember(marginLarge, marginMid) {
                {
                    // The button spans the width minus the large margin on each side and sits the
                    // mid margin above the parent bottom.
                    start.linkTo(parent.start, marginLarge)
                    end.linkTo(parent.end, marginLarge)
                    bottom.linkTo(parent.bottom, marginMid)
                }
            }

            DorretoButton(
                text = buttonText,
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .constrainAs(buttonRef, buttonConstraints)
                    .height(dimensionResource(R.dimen.dorreto_base_component_height)),
                onClick = remember(close, viewModel) {
                    VehicleReportSummaryPopupVehicleReportSummaryContentClosure2x1x4x1(close, viewModel)
                },
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 450)
@Composable
fun VehicleReportSummaryPreview() {
    DorretoTheme {
    }
}
