package com.dorreto.rooleconnect.views.vehicle.garage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCardViewModel

/**
 * The dealership's auto deals ("bons plans auto") of the garage page, one card each, active ones
 * first as the view model orders them; a card opens its deal.
 */
@Composable
fun GarageListBPA(viewModel: IGarageViewModel) {
    // One dimension serves as the column padding, the gap between cards and the card corner
    // radius.
    val margin = dimensionResource(id = R.dimen.mid_margin)
    Column(
        modifier = Modifier.fillMaxWidth().padding(margin),
        verticalArrangement = Arrangement.spacedBy(margin)
    ) {
        // Cards keep the view model's order. With no deals the padded column is still there, but
        // empty.
        viewModel.dealsAuto.forEach { GarageDealCard(it) }
    }
}

@Composable
private fun GarageDealCard(card: IDealCardViewModel) {
    // The inner gaps are half of this: a 16dp margin gives 8dp between chips and lines.
    val margin = dimensionResource(id = R.dimen.mid_margin)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(margin))
            .background(colorResource(id = R.color.color_neutral_0))
            .clickable(onClick = card.onClick)
            .padding(margin),
        verticalArrangement = Arrangement.spacedBy(margin / 2)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(margin / 2)) {
            // Categories with an empty name get no chip.
            card.categories.value.filter { it.name.value.isNotEmpty() }.forEach {
                Text(
                    text = it.name.value,
                    color = colorResource(id = it.textColor.value),
                    modifier = Modifier
                        .clip(RoundedCornerShape(margin))
                        .background(colorResource(id = it.backgroundColor.intValue))
                        .padding(horizontal = margin / 2)
                )
            }
        }
        Text(text = card.description.value, color = colorResource(id = R.color.color_neutral_900))
    }
}
