/*
 * Suspend pointer-input handler that turns taps on laid-out text into link opens: each tap
 * position is mapped to a character offset through the shared layout result, and the first URL
 * annotation at that offset is passed to the URI handler.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

// Opens the URL annotation found under the tapped position, if any.
internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x3x1x1(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val annotatedString: AnnotatedString,
    private val uriHandler: UriHandler,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectTapGestures { pos ->
            val offset = layoutResult.value?.getOffsetForPosition(pos)
            val annotation = offset?.let {
                annotatedString.getStringAnnotations("URL", offset, offset)
            }?.firstOrNull()
            annotation?.let { uriHandler.openUri(it.item) }
        }
    }
}
