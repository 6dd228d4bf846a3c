/*
 * Draws one full-width, tappable menu row from a view model: a tinted icon, a bold title with an
 * optional grey description, and a trailing arrow. Each view model field is a resource id read
 * through its value during composition, so the row shows the current values each time it
 * recomposes. Tapping anywhere in the row calls the caller's callback.
 */
package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.INewMenuItemViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Bold
import unnamed.Body3

@Composable
fun MenuItem(viewModel: INewMenuItemViewModel, onItemClicked: () -> Unit) {
    val spacing = dimensionResource(id = R.dimen.small_margin)
    val middleSpacing = dimensionResource(id = R.dimen.mid_margin)
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.color_neutral_0))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onItemClicked)
    ) {
        MenuIcon(iconColor = viewModel.tint.value, iconSource = viewModel.icon.value)
        // The weight makes this column take the width left over after the icon and arrow, so long
        // text wraps inside it and the arrow stays at the end of the row.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth().weight(1f).padding(start = middleSpacing, end = spacing)) {
            Body2Bold(text = stringResource(id = viewModel.title.value))
            // -1 means the item has no description
            if(viewModel.description.value != -1) {
                // This lookup runs only after the check above, so an item without a description
                // never has its id resolved.
                Body3(text = stringResource(id = viewModel.description.value), color = colorResource(R.color.color_neutral_500))
            }
        }
        Icon(painter = painterResource(R.drawable.arrow_right), contentDescription = "", modifier = Modifier.padding(start = spacing, end = spacing))
    }
}

@Preview
@Composable
fun MenuItemPreview() {
    DorretoTheme {
        // The empty trailing lambda is the click handler, so tapping the preview does nothing.
        MenuItem(VMNewMenuItem(R.drawable.compass, R.string.module_Compass_title, R.string.module_Compass_description, R.drawable.compass, R.color.Module_BrandColor)) {

        }
    }
}
