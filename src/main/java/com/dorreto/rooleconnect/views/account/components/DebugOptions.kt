/*
 * Builds a Compose debug menu for the account screen: a tappable row with an icon and a label, a
 * column holding one such row wired to the account view model, and a preview of the row.
 * DebugOptions hands a click lambda to MenuItem, which runs it from its clickable modifier, so
 * tapping the row calls openFenrarioDebugInterface. No state is kept here; every value comes from
 * parameters or resources.
 */
package com.dorreto.rooleconnect.views.account.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Neutral900

/**
 * The caller's modifier is applied first, ahead of the width, background, click and padding this
 * function adds.
 */
@Composable
fun MenuItem(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Each item wraps itself in DorretoTheme, so it renders with the app theme even when called from
    // a preview or a host without one.
    DorretoTheme {
        // Background and clickable come before padding, so the rounded fill and the tap target
        // both cover the padded area as well as the content.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFFEFF2F5),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.small_margin))
                )
                .clickable { onClick() }
                .padding(dimensionResource(R.dimen.mid_margin)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label also serves as the icon's content description.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = Color.Black
            )
            // The gap uses the same small_margin dimension as the corner radius.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.small_margin)))
            Body2Neutral900(text = text)
        }
    }
}


@Composable
fun DebugOptions(
    modifier: Modifier,
    viewModel: IAccountViewModel
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.mid_margin)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Further MenuItem calls here stack top to bottom with no space between them, since the
        // Column sets no spacing.
        MenuItem(
            iconRes = R.drawable.ic_fenrario_debug_menu,
            text = "Debug Fenrario",
            onClick = {
                viewModel.openFenrarioDebugInterface()
            }
        )

    }
}


/**
 * The preview uses the launcher icon and a no-op click.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMenuItem() {
    MenuItem(
        iconRes = R.drawable.ic_launcher_foreground,
        text = "Preview",
        onClick = {}
    )
}
