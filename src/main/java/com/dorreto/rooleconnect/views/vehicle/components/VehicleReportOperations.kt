package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportOperationsViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ReportOperationsType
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
 * The report's operations step (done operations) or reminders step (coming ones): the list (a tap
 * opens an operation), adding one, and the button that validates the step.
 */
@Composable
fun VehicleReportOperations(viewModel: IVehicleReportOperationsViewModel) {
    val margin = dimensionResource(R.dimen.mid_margin)
    // Any screenType other than DONE is treated as the reminders screen, for the title.
    val done = viewModel.screenType == ReportOperationsType.DONE
    DorretoTheme {
        Column(Modifier.fillMaxSize().background(colorResource(R.color.color_neutral_0))) {
            Row(Modifier.fillMaxWidth().padding(start = margin, top = dimensionResource(R.dimen.very_large_margin)), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.navigation_back), "", Modifier.clickable { viewModel.navigateBack() })
                Heading3Bold(
                    stringResource(if (done) R.string.vehicle_report_operations_title else R.string.vehicle_report_next_operations_title),
                    Modifier.padding(start = dimensionResource(R.dimen.small_margin))
                )
            }
            // The add link is shown on both screen types and calls the same
            // addMaintenanceOperation.
            Body2Bold(
                stringResource(R.string.vehicle_report_operations_add),
                Modifier.padding(margin).clickable { viewModel.addMaintenanceOperation() },
                color = colorResource(R.color.color_neutral_900)
            )
            // weight(1f) lets the list fill the height between the add link and the validate
            // button, so the button stays at the bottom.
            LazyColumn(
                Modifier.weight(1f).padding(horizontal = margin),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_margin))
            ) {
                // On an empty list, the placeholder is the only item, since items() below adds
                // nothing.
                if (viewModel.operations.isEmpty()) {
                    item { Body2Neutral500(stringResource(R.string.vehicle_report_operations_empty)) }
                }
                items(viewModel.operations) { VehicleReportOperationRow(it) }
            }
            // The button is always enabled, so validateOperations also runs on an empty list.
            DorretoButton(
                text = stringResource(R.string.vehicle_equipment_report_step_button),
                type = ButtonType.PRIMARY,
                modifier = Modifier.fillMaxWidth().padding(margin).height(dimensionResource(R.dimen.dorreto_base_component_height)),
                onClick = { viewModel.validateOperations() }
            )
        }
    }
}

/**
 * This is one operation card. A null title or date is shown as empty text, and a tap selects the
 * item.
 */
@Composable
private fun VehicleReportOperationRow(item: IServicesBookItemViewModel) {
    GlobalCard(Modifier.fillMaxWidth().clickable { item.select() }, borderColor = R.color.color_neutral_300, borderWidth = 1.dp) {
        Column(Modifier.padding(dimensionResource(R.dimen.mid_margin))) {
            Body2Neutral900(item.serviceTitle.value.orEmpty())
            Body3Neutral500(item.date.value.orEmpty())
        }
    }
}
