package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R

/** The colours of a popup: light (white sheet) or dark. */
enum class PopupTheme { LIGHT, DARK }

/**
 * A popup drawn as a sheet at the bottom of the screen over a dimmed background. [content] gets the
 * action that closes it; [shown], where given, tells whether it is on screen.
 */
@Composable
fun DorretoPopup(content: @Composable (close: () -> Unit) -> Unit, theme: MutableState<PopupTheme>? = null, shown: MutableState<Boolean>? = null) {
    // Once closed, the popup stays closed until it leaves composition and is added again.
    var open by remember { mutableStateOf(true) }
    // SideEffect runs after each successful composition, so shown follows open without writing
    // state during composition.
    SideEffect { shown?.value = open }
    // When closed, nothing is drawn, not even the dimming.
    if (!open) return
    // A null theme means light.
    val dark = theme?.value == PopupTheme.DARK
    // Half-opaque black dims whatever lies behind.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.BottomCenter) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            color = colorResource(if (dark) R.color.color_neutral_900 else R.color.color_neutral_0)
        ) {
            // The content receives the action that closes the popup.
            Box(Modifier.padding(horizontal = 16.dp)) { content { open = false } }
        }
    }
}

/** The same popup with its content last; [isFullScreen] true lets the sheet take the screen's height. */
@Composable
fun DorretoPopup(popupTheme: MutableState<PopupTheme>?, isFullScreen: MutableState<Boolean>, content: @Composable (close: () -> Unit) -> Unit) =
    DorretoPopup({ close -> Box(if (isFullScreen.value) Modifier.fillMaxHeight() else Modifier) { content(close) } }, popupTheme)

/** Fades the top and bottom [length] of a scrolling content where more of it lies beyond. */
fun Modifier.fadingEdges(scrollState: ScrollState, length: Dp = 16.dp): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        val edge = length.toPx()
        // There is a top fade only once scrolled away from the top.
        if (scrollState.value > 0) {
            // DstIn keeps content where the brush is opaque: hidden at the top edge, full at edge
            // px (16 dp is 32 px at density 2.0).
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black), 0f, edge), blendMode = BlendMode.DstIn)
        }
        // There is a bottom fade only while more content lies below.
        if (scrollState.value < scrollState.maxValue) {
            // The fade runs from height minus edge down to the bottom, where the content is fully
            // hidden.
            drawRect(Brush.verticalGradient(listOf(Color.Black, Color.Transparent), size.height - edge, size.height), blendMode = BlendMode.DstIn)
        }
    }
