package com.dorreto.rooleconnect.views.application.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.dorreto.rooleconnect.R
import unnamed.LabelText

/** A quick-action button: [icon] on a [color] tile above [title]; a tap runs [onButtonClicked]. */
@Composable
fun ActionButton(title: String, @DrawableRes icon: Int, @ColorRes color: Int, onButtonClicked: () -> Unit) {
    // One dimension serves both as the gap to the label and as the tile's corner radius.
    val small = dimensionResource(R.dimen.small_margin)
    Column(
        modifier = Modifier.clickable(onClick = onButtonClicked),
        verticalArrangement = Arrangement.spacedBy(small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = title,
            tint = colorResource(R.color.color_neutral_0),
            modifier = Modifier.background(colorResource(color), RoundedCornerShape(small)).padding(dimensionResource(R.dimen.mid_margin)),
        )
        LabelText(title)
    }
}
