package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import unnamed.Body3Neutral900

/** The battery health result's information tile: what the state of health measures. */
@Composable
fun VehicleSOHInfoTile() {
    val midMargin = dimensionResource(R.dimen.mid_margin)
    // The outer padding spaces the card from its neighbours, and the Row's padding spaces the
    // content from the card's edge.
    GlobalCard(Modifier.fillMaxWidth().padding(midMargin), backgroundColor = R.color.color_neutral_100) {
        Row(Modifier.padding(midMargin), Arrangement.spacedBy(midMargin), Alignment.CenterVertically) {
            // With a null description, screen readers skip the icon and read only the text beside
            // it.
            Image(painterResource(R.drawable.vehicle_soh_item_ic), null)
            Body3Neutral900(stringResource(R.string.vehicle_soh_info_tile))
        }
    }
}

/** An error a battery health screen shows (named by the result screen's preview only). */
class ErrorMessage
