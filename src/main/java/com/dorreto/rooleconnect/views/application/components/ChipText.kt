package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.Body3Neutral900

/**
 * A small rounded label: [text] in [color] on [backgroundColor].
 */
@Composable
fun ChipText(text: String, color: Color, backgroundColor: Color, modifier: Modifier = Modifier) {
    Body3Neutral900(
        text,
        color = color,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
