package com.dorreto.rooleconnect.views.driving.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
 * The card inviting the member to look back at the year's driving; a tap calls [onCardClickListener].
 */
@Composable
fun RetrospectiveCard(modifier: Modifier = Modifier, onCardClickListener: () -> Unit) {
    // One margin sets both the corner radius and the inner padding, keeping the text clear of the
    // rounded corners.
    val margin = dimensionResource(id = R.dimen.mid_margin)
    // Modifier order matters: clip before background gives the rounded fill, and clickable before
    // padding makes the padded area tappable too.
    Text(
        text = stringResource(id = R.string.home_retrospective_card_title),
        color = colorResource(id = R.color.color_neutral_0),
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(margin))
            .background(colorResource(id = R.color.color_neutral_900))
            .clickable(onClick = onCardClickListener)
            .padding(margin)
    )
}
