package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A chip: [content] on [backgroundColor] in [shape]. */
@Composable
fun GlobalChip(modifier: Modifier = Modifier, backgroundColor: Color, shape: Shape = CircleShape, content: @Composable () -> Unit) {
    // Clipping first keeps the content inside the shape as well; a shaped background alone would
    // only paint behind it.
    Box(modifier = modifier.clip(shape).background(backgroundColor, shape)) {
        content()
    }
}
