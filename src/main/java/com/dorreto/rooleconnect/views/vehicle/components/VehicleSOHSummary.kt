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
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body2Neutral900
import unnamed.Heading2Bold

/**
 * The battery health (SOH) summary: what the check is, and its button, which opens the payment
 * popup when the vehicle is eligible (its label says otherwise why it is not available).
 */
@Composable
fun VehicleSOHSummary(viewModel: IVehicleSOHViewModel) {
    DorretoTheme {
        val margin = dimensionResource(R.dimen.mid_margin)
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(margin),
            verticalArrangement = Arrangement.spacedBy(margin)
        ) {
            // The back image has no content description, so screen readers skip it.
            Image(painterResource(R.drawable.navigation_back), null, Modifier.clickable { viewModel.onBackClick() })
            Heading2Bold(stringResource(R.string.vehicle_soh_item_title))
            Image(painterResource(R.drawable.vehicle_soh_item_ic), null)
            Body2Neutral900(stringResource(R.string.vehicle_soh_item_desc))
            // The button is disabled when the vehicle is not eligible or while loading.
            // "sohSummary" tells openSohPayment which screen the request came from.
            DorretoButton(
                text = stringResource(viewModel.buttonTitle.intValue),
                modifier = Modifier.fillMaxWidth(),
                enabled = viewModel.isEligible.value && !viewModel.isLoading.value
            ) { viewModel.openSohPayment("sohSummary") }
        }
    }
}
