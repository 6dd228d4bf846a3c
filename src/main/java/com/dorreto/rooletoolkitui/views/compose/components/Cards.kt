package com.dorreto.rooletoolkitui.views.compose.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorreto.rooletoolkitui.R
import unnamed.Body2Bold

/**
 * A rounded card on the colour resource [backgroundColor], with an optional border of colour
 * resource [borderColor] when [borderWidth] is above zero.
 */
@Composable
fun GlobalCard(
    modifier: Modifier = Modifier,
    @ColorRes backgroundColor: Int = R.color.color_neutral_0,
    elevation: Dp = 0.dp,
    cornerRadius: Dp = 12.dp,
    @ColorRes borderColor: Int? = null,
    borderWidth: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // A border is drawn only when a colour is given and the width is above zero. A colour with the
    // default 0 dp width draws no border.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = colorResource(backgroundColor)),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        border = if (borderColor != null && borderWidth > 0.dp) BorderStroke(borderWidth, colorResource(borderColor)) else null,
    ) { content() }
}

/**
 * One tappable event line: the icon (drawable resource or image URL) in a round badge of colour
 * resource [iconColor], then [text].
 */
@Composable
fun EventCard(
    imageUrl: String?,
    @ColorRes iconColor: Int,
    text: String,
    modifier: Modifier = Modifier,
    onTap: () -> Unit,
) {
    // clickable goes on the card's own modifier, so a tap anywhere on the card, padding included,
    // runs onTap.
    GlobalCard(modifier = modifier.fillMaxWidth().clickable(onClick = onTap)) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Modifier order shapes the badge. Clipping before background makes it round, and the
            // padding after it insets the image 8 dp inside the 40 dp circle.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape).background(colorResource(iconColor)).padding(8.dp),
            )
            // weight(1f) gives the text all the room left over, which keeps the arrow at the end.
            Body2Bold(text = text, modifier = Modifier.weight(1f))
            Icon(painterResource(R.drawable.dorreto_arrow_right), contentDescription = null)
        }
    }
}
