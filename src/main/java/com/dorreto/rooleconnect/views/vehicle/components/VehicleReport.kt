package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body2Bold
import unnamed.Body2Neutral500
import unnamed.Body2Neutral900
import unnamed.Body3Neutral500
import unnamed.Heading3Bold

/**
 * The vehicle history report: its completion badge, its six steps (a tap opens a step), the
 * HistoVec and Autorigine links, and the button that generates the PDF once the three mandatory
 * steps are done.
 */
@Composable
fun VehicleReport(viewModel: IVehicleReportViewModel) {
    val margin = dimensionResource(R.dimen.mid_margin)
    DorretoTheme {
        Column(Modifier.fillMaxSize().background(colorResource(R.color.color_neutral_0))) {
            Row(Modifier.fillMaxWidth().padding(start = margin, top = dimensionResource(R.dimen.very_large_margin)), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.navigation_back), "", Modifier.clickable { viewModel.navigateBack() })
                Heading3Bold(stringResource(viewModel.summaryTitle.intValue), Modifier.padding(start = dimensionResource(R.dimen.small_margin)))
            }
            // weight(1f) gives this scrolling column all the height left between the header and
            // the bottom button. This keeps the button pinned at the bottom however many cards
            // there are.
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(margin),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_margin))
            ) {
                GlobalCard(Modifier.fillMaxWidth(), backgroundColor = R.color.color_neutral_300) {
                    Column(Modifier.padding(margin)) {
                        Body2Bold(stringResource(viewModel.badgeTitle.intValue))
                        Body3Neutral500(stringResource(viewModel.badgeContent.intValue))
                    }
                }
                // There is one card per step, in the order reportSteps holds them.
                viewModel.reportSteps.forEach { VehicleReportStepCard(it) }
                VehicleReportLinkCard(stringResource(viewModel.histovecTitle.intValue)) { viewModel.openHistoVecPopup() }
                // The Autorigine link is added only when needAutorigine() is true. The HistoVec
                // link above it is always shown.
                if (viewModel.needAutorigine()) {
                    VehicleReportLinkCard(stringResource(R.string.vehicle_report_autorigine)) { viewModel.openAutorigine() }
                }
            }
            // While isLoading is true, the spinner takes the button's place, so generateReport
            // cannot be tapped again.
            if (viewModel.isLoading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(margin))
            } else {
                // The button stays disabled until checkReportMandatoryValidity() returns true.
                DorretoButton(
                    text = stringResource(R.string.vehicle_equipment_report_summary_button_real),
                    type = ButtonType.PRIMARY,
                    modifier = Modifier.fillMaxWidth().padding(margin).height(dimensionResource(R.dimen.dorreto_base_component_height)),
                    enabled = viewModel.checkReportMandatoryValidity(),
                    onClick = { viewModel.generateReport() }
                )
            }
        }
    }
}

/** One step of the report: its icon, title, optional subtitle and whether it is done. */
@Composable
private fun VehicleReportStepCard(step: IVehicleReportStepViewModel) {
    val margin = dimensionResource(R.dimen.mid_margin)
    // The whole card is clickable, not just its title, and a tap opens the step.
    GlobalCard(Modifier.fillMaxWidth().clickable { step.openStep() }, borderColor = R.color.color_neutral_300, borderWidth = 1.dp) {
        Row(Modifier.padding(margin), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(step.icon.intValue), "", Modifier.size(32.dp))
            Column(Modifier.weight(1f).padding(horizontal = margin)) {
                Body2Neutral900(stringResource(step.title.intValue))
                // The subtitle resource is only read when needSubTitle is true, so subTitle need
                // not hold a valid string id otherwise.
                if (step.needSubTitle.value) Body3Neutral500(stringResource(step.subTitle.intValue))
            }
            // The check icon and the "done" label appear only when isValidate is true. Otherwise
            // the row ends with the title column.
            if (step.isValidate.value) {
                Image(painterResource(R.drawable.check_circle_ic), stringResource(R.string.vehicle_report_step_done))
                Spacer(Modifier.size(4.dp))
                Body2Neutral500(stringResource(R.string.vehicle_report_step_done))
            }
        }
    }
}

/**
 * This is a bordered, full-width card showing one bold line; a tap anywhere on it runs onClick.
 */
@Composable
private fun VehicleReportLinkCard(text: String, onClick: () -> Unit) {
    GlobalCard(Modifier.fillMaxWidth().clickable(onClick = onClick), borderColor = R.color.color_neutral_300, borderWidth = 1.dp) {
        Body2Bold(text, Modifier.padding(dimensionResource(R.dimen.mid_margin)))
    }
}
