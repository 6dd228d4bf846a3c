package com.dorreto.rooleconnect.views.gooddeals.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R

/** A "See all" link that runs onClick. */
@Composable
fun SeeAllButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first. clickable comes before padding, so the 8dp around the
    // text takes taps too.
    Text(text = stringResource(R.string.see_all), modifier = modifier.clickable(onClick = onClick).padding(8.dp))
}
