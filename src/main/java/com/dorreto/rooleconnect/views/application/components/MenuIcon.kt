package com.dorreto.rooleconnect.views.application.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorreto.rooleconnect.R
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun MenuIcon(@ColorRes iconColor: Int, iconSource: Any?, iconPadding: Dp = 10.dp) {
    // The background is drawn before padding, so the tinted rounded square extends iconPadding
    // (10dp by default) beyond the icon on every side. The icon is a drawable resource or an
    // image URL.
    Box(
        modifier = Modifier
            .background(
                colorResource(iconColor),
                RoundedCornerShape(dimensionResource(R.dimen.small_margin))
            )
            .padding(iconPadding)
    ) {
        // The empty contentDescription gives the icon no spoken label.
        AsyncImage(
            model = iconSource,
            contentDescription = ""
        )
    }

}

@Preview
@Composable
fun MenuIconPreview() {
    // The preview is wrapped in DorretoTheme so the icon renders with the app's theme.
    DorretoTheme {
        MenuIcon(
            R.color.palette_primary_primary_1,
            R.drawable.ic_setting
        )
    }
}
