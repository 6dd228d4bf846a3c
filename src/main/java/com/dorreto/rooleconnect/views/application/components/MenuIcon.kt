package com.dorreto.rooleconnect.views.application.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun MenuIcon(@ColorRes tint: Int, @DrawableRes icon: Int) {
    // The background is drawn before padding, so the tinted rounded square extends 10dp beyond the
    // icon on every side.
    Box(
        modifier = Modifier
            .background(
                colorResource(tint),
                RoundedCornerShape(dimensionResource(R.dimen.small_margin))
            )
            .padding(10.dp)
    ) {
        // The empty contentDescription gives the icon no spoken label.
        Icon(
            painter = painterResource(icon),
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
