package com.dorreto.rooletoolkitui.views.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The toolkit palette (the same values as its colour resources). */
object DorretoColors {
    val neutral0 = Color(0xFFFFFFFF)
    val neutral500 = Color(0xFF6B6B6B)
    val neutral900 = Color(0xFF1A1A1A)
    val primary500 = Color(0xFFFFD100)
    val primary100 = Color(0xFFFFF6CC)
    val alert500 = Color(0xFFD32F2F)
}

/** One text style per role; the `neutralN` variants carry that neutral colour. */
class DorretoTypography {
    val heading1Bold = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
    val heading2Bold = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val heading3Bold = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val body1Bold = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold)
    val body2 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    /**
     * Copied from body2, so changing body2's size or line height changes body2Bold as well. Every
     * copy below follows its base style the same way.
     */
    val body2Bold = body2.copy(fontWeight = FontWeight.Bold)
    val body3 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
    val caption = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal)
    val heading2neutral0 = heading2Bold.copy(color = DorretoColors.neutral0)
    val heading2neutral900 = heading2Bold.copy(color = DorretoColors.neutral900)
    val heading3neutral900 = heading3Bold.copy(color = DorretoColors.neutral900)
    val body2neutral0 = body2.copy(color = DorretoColors.neutral0)
    val body2neutral500 = body2.copy(color = DorretoColors.neutral500)
    val body2neutral900 = body2.copy(color = DorretoColors.neutral900)
    val body3neutral500 = body3.copy(color = DorretoColors.neutral500)
    val body3neutral900 = body3.copy(color = DorretoColors.neutral900)
}

/**
 * Typography is not passed to MaterialTheme. Components read this one shared instance directly, so
 * it applies even outside DorretoTheme.
 */
object DorretoTheme {
    val typography = DorretoTypography()
}

/** Material 3 with the toolkit's colours around [content]. */
@Composable
fun DorretoTheme(content: @Composable () -> Unit) {
    // Only these roles are set, and every other Material colour keeps lightColorScheme's default.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = DorretoColors.primary500,
            onPrimary = DorretoColors.neutral900,
            background = DorretoColors.neutral0,
            surface = DorretoColors.neutral0,
            onSurface = DorretoColors.neutral900,
            error = DorretoColors.alert500,
        ),
        content = content,
    )
}
