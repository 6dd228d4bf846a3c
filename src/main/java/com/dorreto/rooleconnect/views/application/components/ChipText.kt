package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.dorreto.rooleconnect.R
import unnamed.CaptionText

/** A small rounded label: [text] in [color] on [backgroundColor]. */
@Composable
fun ChipText(text: String, color: Color, backgroundColor: Color, modifier: Modifier = Modifier) {
    CaptionText(
        text = text,
        color = color,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(dimensionResource(R.dimen.small_margin)))
            .padding(horizontal = dimensionResource(R.dimen.small_margin), vertical = dimensionResource(R.dimen._3sdp))
    )
}
