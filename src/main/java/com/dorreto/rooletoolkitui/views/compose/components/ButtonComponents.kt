package com.dorreto.rooletoolkitui.views.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoColors
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

/** PRIMARY: filled yellow; OUTLINED: dark outline on white; NEUTRAL: filled dark. */
enum class ButtonType { PRIMARY, OUTLINED, NEUTRAL }

/** A toolkit button; while [enabled] is false it is greyed and ignores taps. */
@Composable
fun DorretoButton(
    text: String,
    type: ButtonType = ButtonType.PRIMARY,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // One label shared by every branch, so all button types use the same text style and padding.
    val label = @Composable { Text(text, style = DorretoTheme.typography.body2Bold) }
    val padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    when (type) {
        // Only the outlined type sets its own disabled look, through the border colour. The filled
        // types keep the Material disabled colours that buttonColors defaults to.
        ButtonType.OUTLINED -> OutlinedButton(
            onClick = onClick, modifier = modifier, enabled = enabled, contentPadding = padding,
            border = BorderStroke(1.dp, if (enabled) DorretoColors.neutral900 else DorretoColors.neutral500),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent, contentColor = DorretoColors.neutral900),
        ) { label() }
        else -> Button(
            onClick = onClick, modifier = modifier, enabled = enabled, contentPadding = padding,
            colors = if (type == ButtonType.PRIMARY)
                ButtonDefaults.buttonColors(containerColor = DorretoColors.primary500, contentColor = DorretoColors.neutral900)
            else
                ButtonDefaults.buttonColors(containerColor = DorretoColors.neutral900, contentColor = DorretoColors.neutral0),
        ) { label() }
    }
}
