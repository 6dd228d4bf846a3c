package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentTireItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentsSectionViewModel
import com.dorreto.rooleconnect.views.caroole.components.getColorOfState
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import unnamed.Body2Bold
import unnamed.Body2Neutral500
import unnamed.Body3Neutral500
import unnamed.Heading2Bold

/**
 * The tyres report: the car with its four tyres' states, each tyre's details and advice, then the
 * report's PDF, a reminder and, when a tyre needs it, an appointment.
 */
@Composable
fun VehicleTiresReport(viewModel: IEquipmentsSectionViewModel) {
    val margin = dimensionResource(R.dimen.mid_margin)
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(margin),
        verticalArrangement = Arrangement.spacedBy(margin)
    ) {
        Image(
            painter = painterResource(R.drawable.navigation_back),
            contentDescription = stringResource(R.string.vehicle_tires_report_back),
            modifier = Modifier.clickable { viewModel.navigateBack() }
        )
        Heading2Bold(stringResource(R.string.vehicle_equipment_tires_report_glovebox_item_title))
        // The scan date is shown only once reportIsInit is true.
        if (viewModel.reportIsInit.value) {
            Body3Neutral500(stringResource(R.string.vehicle_equipment_tires_report_date, viewModel.getScanDate()))
        }
        EquipmentsTileIcon(viewModel.tiresState)
        // contentResource is read unconditionally, so it must always hold a valid string id.
        Body2Bold(stringResource(viewModel.tiresReport.value.contentResource.value))
        Body2Neutral500(viewModel.getRecommandation())
        // There is one card per tyre, in tiresListReport's order.
        viewModel.tiresListReport.forEach { TireCard(it) }
        // The PDF button needs haveReport(), the reminder button is always shown, and the
        // appointment button needs needAppointement().
        if (viewModel.haveReport()) {
            DorretoButton(text = stringResource(R.string.vehicle_tires_report_open_pdf), modifier = Modifier.fillMaxWidth()) { viewModel.openReport() }
        }
        DorretoButton(text = stringResource(R.string.vehicle_tires_report_reminder), type = ButtonType.OUTLINED, modifier = Modifier.fillMaxWidth()) { viewModel.openReminder() }
        if (viewModel.needAppointement()) {
            DorretoButton(text = stringResource(R.string.vehicle_tires_report_appointment), modifier = Modifier.fillMaxWidth()) { viewModel.openAppointement() }
        }
    }
}

@Composable
private fun TireCard(tire: IEquipmentTireItemViewModel) {
    val margin = dimensionResource(R.dimen.mid_margin)
    GlobalCard(Modifier.fillMaxWidth(), backgroundColor = R.color.color_neutral_0) {
        Column(Modifier.padding(margin)) {
            // The title's colour follows the tyre's state through getColorOfState.
            Body2Bold(tire.title.value, color = tire.tireState.value.getColorOfState())
            Body3Neutral500(tire.tireInfos.value)
            Body3Neutral500(tire.tireSeason.value)
            Body2Neutral500(tire.tireMessageState.value)
            Body2Neutral500(tire.recommendation.value)
        }
    }
}
