package com.dorreto.rooletoolkitui.views.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.views.application.components.AppTopBarStyle
import com.dorreto.rooletoolkitui.R
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoColors
import unnamed.Heading2Bold

/**
 * The screen's top bar: [title], or else the string resource [titleRes], on the primary colour
 * (PRIMARY) or on white (WHITE); a back arrow calling [backButtonClickAction] when
 * [showBackButton].
 */
@Composable
fun AppTopBar(
    title: String? = null,
    @StringRes titleRes: Int? = null,
    showBackButton: Boolean = false,
    style: AppTopBarStyle = AppTopBarStyle.PRIMARY,
    modifier: Modifier = Modifier,
    backButtonClickAction: () -> Unit = {},
) {
    // Any style other than PRIMARY, which today means WHITE, gets the neutral0 background.
    val background = if (style == AppTopBarStyle.PRIMARY) DorretoColors.primary500 else DorretoColors.neutral0
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(background).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showBackButton) {
            IconButton(onClick = backButtonClickAction) {
                // The arrow is tinted neutral900 on both backgrounds.
                Icon(painterResource(R.drawable.dorreto_arrow_back), contentDescription = null, tint = DorretoColors.neutral900)
            }
        }
        // title wins over titleRes. With neither, no text is drawn, and the 56 dp row holds only
        // the back button, if shown.
        val text = title ?: titleRes?.let { stringResource(it) }
        if (text != null) Heading2Bold(text = text, modifier = Modifier.padding(horizontal = 8.dp))
    }
}
