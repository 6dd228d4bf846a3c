package com.dorreto.rooleconnect.views.gooddeals.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R

/**
 * The member's advantages block: a card leading to the good deals; [onClick] when tapped.
 */
@Composable
fun GoodDealsCard(onClick: () -> Unit) {
    // One dimension serves as both the corner radius and the inner padding.
    val margin = dimensionResource(id = R.dimen.mid_margin)
    // clip comes before background so the colour follows the rounded corners. clickable comes
    // before padding so the whole card takes taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(margin))
            .background(colorResource(id = R.color.color_secondary_400))
            .clickable(onClick = onClick)
            .padding(margin)
    ) {
        Text(text = stringResource(id = R.string.deals_card_title), color = colorResource(id = R.color.color_neutral_900))
        Text(text = stringResource(id = R.string.deals_card_content), color = colorResource(id = R.color.color_neutral_900))
    }
}
