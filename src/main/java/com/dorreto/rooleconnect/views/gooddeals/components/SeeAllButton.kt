package com.dorreto.rooleconnect.views.gooddeals.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R

/**
 * A "See all" text button; [onClick] when tapped.
 */
@Composable
fun SeeAllButton(onClick: () -> Unit) {
    Text(
        text = stringResource(id = R.string.deals_see_all),
        color = colorResource(id = R.color.color_secondary_400),
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(dimensionResource(id = R.dimen.mid_margin))
    )
}
