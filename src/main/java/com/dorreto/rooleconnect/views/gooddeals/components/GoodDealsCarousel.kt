package com.dorreto.rooleconnect.views.gooddeals.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGoodDealsCarouselViewModel
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel

/**
 * The deal cards of [vm] side by side; nothing while they load, the error text when they failed.
 */
@Composable
fun GoodDealsCarousel(vm: IGoodDealsCarouselViewModel) {
    // Recomposes on every new state.
    val state by vm.carouselGoodDealsStateFlow.collectAsState()
    val margin = dimensionResource(id = R.dimen.mid_margin)
    // The local val lets the smart cast hold on the delegated state. In the error branch a string
    // resource wins over the raw message. Other states draw nothing.
    when (val s = state) {
        is FlowUiState.Success -> LazyRow(
            contentPadding = PaddingValues(horizontal = margin),
            horizontalArrangement = Arrangement.spacedBy(margin)
        ) {
            // A null list shows an empty row.
            items(s.value.orEmpty()) { DealCard(it) }
        }
        is FlowUiState.Error -> Text(
            text = s.messageId?.let { stringResource(id = it) } ?: s.message,
            modifier = Modifier.padding(margin)
        )
        else -> {}
    }
}

@Composable
private fun DealCard(card: DealCardViewModel) {
    val margin = dimensionResource(id = R.dimen.mid_margin)
    // The fixed 240dp width keeps cards even in the row. The texts are spaced by half the margin.
    Column(
        modifier = Modifier
            .width(240.dp)
            .clip(RoundedCornerShape(margin))
            .background(colorResource(id = R.color.color_secondary_400))
            .clickable(onClick = card.onClick)
            .padding(margin),
        verticalArrangement = Arrangement.spacedBy(margin / 2)
    ) {
        // The offer label appears only when present.
        card.offerLabel.value?.let { Text(text = it.observableTitle.value) }
        Text(text = card.description.value, color = colorResource(id = R.color.color_neutral_900))
        // Categories with empty names are skipped. Each shown name takes its category's colour
        // resource.
        card.categories.value.filter { it.name.value.isNotEmpty() }.forEach {
            Text(text = it.name.value, color = colorResource(id = it.textColor.value))
        }
    }
}
