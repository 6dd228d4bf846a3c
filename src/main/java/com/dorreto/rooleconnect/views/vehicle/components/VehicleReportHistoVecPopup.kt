/*
 * Shows a popup with an image, a title and a body text, plus one primary button that notifies the
 * view model and then closes the popup. VehicleReportHistoVecPopup hosts
 * VehicleReportHistoVecContent inside DorretoPopup and passes it the popup's own close callback.
 * The title and body come from the view model as string resource ids held in int states, so the
 * text follows whatever ids those states hold. The content puts a scrolling column above a button
 * pinned to the bottom, and a preview renders it.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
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
fun VehicleReportHistoVecPopup(viewModel: IVehicleReportViewModel) {
	// The theme is remembered mutable state, so the same LIGHT-initialised holder is handed to
	// DorretoPopup on every recomposition.
	val theme = remember { mutableStateOf(PopupTheme.LIGHT) }
	// The lambda's single argument is the dismiss callback supplied by DorretoPopup, forwarded as
	// close so the content can close its own popup.
	DorretoPopup(
		content = {
			VehicleReportHistoVecContent(viewModel = viewModel, close = it)
		},
		theme = theme
	)
}

/**
 * close defaults to a no-op, so the content can also be rendered outside a popup.
 */
@Composable
fun VehicleReportHistoVecContent(
	viewModel: IVehicleReportViewModel,
	close: () -> Unit = {}
) {
	val midMargin = dimensionResource(id = R.dimen.mid_margin)
	val largeMargin = dimensionResource(id = R.dimen.large_margin)

	Box (
		modifier = Modifier
			.fillMaxSize(),
		contentAlignment = Alignment.Center
	) {
		ConstraintLayout(
			modifier = Modifier
				.fillMaxWidth()
				.fillMaxHeight(),
		) {
			val (contentColumn, button) = createRefs()
			val scroll = rememberScrollState()

			// The column's top is tied to the parent and its bottom to the button's top, and
			// fillToConstraints gives it exactly the height between them, so long text scrolls
			// instead of pushing the button off screen. fadingEdges reads the same scroll state
			// that drives verticalScroll.
			Column(
				modifier = Modifier.constrainAs(contentColumn) {
					top.linkTo(parent.top)
					bottom.linkTo(button.top)
					height = Dimension.fillToConstraints
				}
					.fillMaxWidth()
					.verticalScroll(scroll)
					.fadingEdges(scroll)
					.wrapContentHeight(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// This spacer and the one after the image have equal weights, so any free height
				// the column gets is split evenly around the image.
				Spacer(Modifier.weight(0.5f))

				Image(
					painter = painterResource(id = R.drawable.vehicle_equipment_report_histovec),
					contentScale = ContentScale.Inside,
					contentDescription = "",
					modifier = Modifier.padding(top = largeMargin)
				)

				Spacer(Modifier.weight(0.5f))

				// Reading intValue during composition makes the text recompose when the view model
				// changes the id.
				Heading2Bold(
					text = stringResource(id = viewModel.histovecTitle.intValue),
					textAlign = TextAlign.Center,
				)

				Body2Neutral900(
					text = stringResource(id = viewModel.histovecContent.intValue),
					textAlign = TextAlign.Center,
					lineHeight = 25.6.sp,
					modifier = Modifier.padding(midMargin)
				)
			}

			// The button is pinned largeMargin above the bottom and midMargin from each side. On
			// click, the view model is notified before the popup is closed.
			DorretoButton(
				text = stringResource(id = R.string.vehicle_equipment_report_histovec_button),
				type = ButtonType.PRIMARY,
				modifier = Modifier
					.constrainAs(button) {
						bottom.linkTo(parent.bottom, margin = largeMargin)
						start.linkTo(parent.start, margin = midMargin)
						end.linkTo(parent.end, margin = midMargin)
					}
					.height(dimensionResource(id = R.dimen.dorreto_base_component_height)),
				onClick = {
					viewModel.onHistovecButtonClicked()
					close()
				}
			)
		}
	}
}

@Composable
@Preview
fun VehicleReportHistoVecPreview() {
	DorretoTheme {
		// The fake comes from provideFake and is cast to the view model interface the popup
		// expects.
		val viewModel = provideFake() as IVehicleReportViewModel
		VehicleReportHistoVecPopup(viewModel)
	}
}
