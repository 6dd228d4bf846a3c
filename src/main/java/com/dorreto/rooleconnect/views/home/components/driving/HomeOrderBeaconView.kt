/*
 * Draws a full-width card with a row holding a leading icon, a localized description and a
 * trailing arrow. Callers pass only a modifier for placement, and every visual comes from app
 * resources. A preview shows the card inside the app theme.
 */
package com.dorreto.rooleconnect.views.home.components.driving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.DorretoText

@Composable
fun HomeOrderBeaconView(
    modifier: Modifier = Modifier,
) {
    // Each spacing value comes from a dimension resource: the middle one pads the row
    // horizontally, the large one pads it vertically, and the small one sets the gap between
    // children.
    val midMargin = dimensionResource(R.dimen._16sdp)
    val largeMargin = dimensionResource(R.dimen._20sdp)
    val smallMargin = dimensionResource(R.dimen._8sdp)
    // The caller's modifier is extended rather than replaced, so its placement applies before the
    // height wrapping and full width. A zero border width draws no outline.
    GlobalCard(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        backgroundColor = R.color.color_primary_100,
        borderWidth = 0.dp,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = midMargin,
                    vertical = largeMargin,
                ),
            horizontalArrangement = Arrangement.spacedBy(smallMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_balise_rx),
                contentDescription = "",
            )
            DorretoText(
                stringResource(R.string.home_driving_get_bacon_services_description),
            )
            // The weighted spacer takes the width left over after the icons and text, which pushes
            // the arrow to the end of the row. The spacedBy gap still applies on both sides of it.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.arrow_right),
                contentDescription = ""
            )
        }
    }
}

@Composable
@Preview
fun HomeGetDrivingBeaconViewPreview() {
    // The theme wrapper lets the card and text colors resolve as they would in the app.
    DorretoTheme {
        HomeOrderBeaconView()

    }
}
