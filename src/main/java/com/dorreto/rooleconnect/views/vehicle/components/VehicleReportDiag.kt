/*
 * Builds a Compose screen for a vehicle diagnostic report, with a back-navigation toolbar above an
 * explanatory message and a report card. VehicleReportDiag passes the view model to
 * VehicleReportDiagContent, which applies DorretoTheme and positions the toolbar and list with a
 * ConstraintLayout. Both parts read from the same IVehicleReportDiagViewModel instance. Back taps
 * go to navigateBack, and the card shows the model's diag value.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportDiagViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportDiagViewModel
import com.dorreto.rooleconnect.views.glovebox.components.GloveBoxReportCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Neutral500
import unnamed.Heading3Bold

/**
 * Preview for [VehicleReportDiag] view.
 */
@Preview
@Composable
fun VehicleReportDiagPreview() {
    val model = hiltViewModel<VehicleReportDiagViewModel>()
    // onInitialize is called before the first composition, so the preview renders whatever state
    // initialization has set up.
    model.onInitialize()
    VehicleReportDiag(model)
}

/**
 * Composable function to create a diag report view.
 * @param viewModel View model for the diag report screen.
 */
@Composable
fun VehicleReportDiag(
    viewModel: IVehicleReportDiagViewModel
) {
    VehicleReportDiagContent(viewModel)
}

/**
 * Composable function to create VehicleReportDiag view layout with given viewModel.
 * @param viewModel View model for the diag report screen.
 */
@Composable
fun VehicleReportDiagContent(
    viewModel: IVehicleReportDiagViewModel
) {
    DorretoTheme {
        val margin = dimensionResource(R.dimen.mid_margin)
        val marginLarge = dimensionResource(R.dimen.large_margin)
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.color_neutral_0))
        // Toolbar on top, report list below it
        ConstraintLayout(modifier) {
            // Each reference ties one child to its constraints, and the list's constraints refer
            // to the toolbar.
            val (toolbar, list) = createRefs()
            Box(
                Modifier.constrainAs(toolbar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            ) {
                VehicleReportDiagToolbar(viewModel)
            }
            Column(
                Modifier.constrainAs(list) {
                    // Anchoring the list to the toolbar's bottom keeps it below the toolbar
                    // whatever height the toolbar takes.
                    top.linkTo(toolbar.bottom, marginLarge)
                    start.linkTo(parent.start, margin)
                    end.linkTo(parent.end, margin)
                }
            ) {
                VehicleReportDiagList(viewModel)
            }
        }
    }
}

/**
 * Lays out a single row: the back icon, then the screen title, both centred vertically.
 */
@Composable
internal fun VehicleReportDiagToolbar(
    model: IVehicleReportDiagViewModel
) {
    val margin_veryLarge = dimensionResource(R.dimen.very_large_margin)
    val margin = dimensionResource(R.dimen.mid_margin)
    val smallMargin = dimensionResource(R.dimen.small_margin)

    // remember keeps the same interaction source across recompositions instead of creating a new
    // one each time.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = margin, top = margin_veryLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(R.drawable.navigation_back),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(interactionSource, null) {
                    model.navigateBack()
                }
        )
        Heading3Bold(
            stringResource(R.string.vehicle_equipment_report_diag_title),
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = smallMargin)
        )
    }
}

/**
 * Emits two children without a layout of its own, so they stack vertically inside the caller's
 * Column.
 */
@Composable
internal fun VehicleReportDiagList(
    model: IVehicleReportDiagViewModel
) {
    // The same padding value is used on every side of the message and only horizontally around the
    // card, so their left and right edges line up.
    val mid = dimensionResource(R.dimen._24sdp)
    val modifier = Modifier
        .padding(mid)
    Body2Neutral500(
        stringResource(R.string.vehicle_equipment_report_diag_message),
        modifier = modifier
    )
    Box(
        modifier = Modifier
            .padding(horizontal = mid)
    ) {
        // The card receives the value diag holds at this composition.
        GloveBoxReportCard(model.diag.value)
    }
}
