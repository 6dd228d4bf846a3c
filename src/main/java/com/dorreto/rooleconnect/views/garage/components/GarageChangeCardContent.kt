package com.dorreto.rooleconnect.views.garage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeDialogViewModel

/** The card of the "change garage?" popup: its icon, title and text; tapping it opens the change. */
@Composable
internal fun GarageChangeCardContent(midMargin: Dp, model: IGarageChangeDialogViewModel, smidMargin: Dp) {
    // Reads the model's current icon, title and text ids. Being Compose state, a change to them
    // recomposes the card.
    GarageChangeCard(midMargin, smidMargin, model.icon.intValue, model.title.intValue, model.content.intValue) {
        model.openChangeGarage()
    }
}

/** The popup's content with its fixed texts, for the preview. */
@Composable
internal fun GarageChangePreviewContent() {
    // Fixed margins and an empty click, so the preview needs no model.
    GarageChangeCard(16.dp, 4.dp, R.drawable.garage_card_item_icon, R.string.garages_change_dialog_item_title, R.string.garages_change_dialog_item_content) {}
}

/**
 * Shared by both entry points. Icon, title and content are resource ids.
 */
@Composable
private fun GarageChangeCard(midMargin: Dp, smidMargin: Dp, icon: Int, title: Int, content: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the whole card, margin included, takes the tap.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(midMargin),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(midMargin)
    ) {
        // Decorative: with no content description, screen readers skip it.
        Image(painter = painterResource(icon), contentDescription = null)
        Column(verticalArrangement = Arrangement.spacedBy(smidMargin)) {
            Text(text = stringResource(title), fontWeight = FontWeight.Bold, color = colorResource(R.color.color_neutral_900))
            Text(text = stringResource(content), color = colorResource(R.color.color_neutral_900))
        }
    }
}
