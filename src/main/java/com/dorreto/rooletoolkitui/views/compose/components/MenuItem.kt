package com.dorreto.rooletoolkitui.views.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorreto.rooletoolkitui.R
import com.dorreto.rooletoolkitui.viewmodels.views.NewMenuItemViewModel
import unnamed.Body2Bold
import unnamed.CaptionText

/** A menu row: icon tile, title and description, arrow; a disabled row is dimmed. A tap runs [onClick]. */
@Composable
fun MenuItem(menuItemViewModel: NewMenuItemViewModel, onClick: () -> Unit) {
    // isEnabled sets only the opacity, 1 or 0.5, and a tap reaches onClick either way.
    Row(
        modifier = Modifier.fillMaxWidth().alpha(if (menuItemViewModel.isEnabled.value) 1f else 0.5f).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A tint of 0 means none and falls back to color_neutral_100, because colorResource cannot
        // resolve id 0.
        AsyncImage(
            model = menuItemViewModel.icon.value,
            contentDescription = null,
            modifier = Modifier.size(40.dp)
                .background(colorResource(menuItemViewModel.tint.intValue.takeIf { it != 0 } ?: R.color.color_neutral_100), RoundedCornerShape(8.dp))
                .padding(8.dp),
        )
        Column(modifier = Modifier.weight(1f)) {
            // A null title shows as empty text, and a null description leaves out the second line.
            Body2Bold(text = menuItemViewModel.title.value.orEmpty())
            menuItemViewModel.description.value?.let { CaptionText(text = it) }
        }
        Icon(painterResource(R.drawable.dorreto_arrow_right), contentDescription = null)
    }
}
