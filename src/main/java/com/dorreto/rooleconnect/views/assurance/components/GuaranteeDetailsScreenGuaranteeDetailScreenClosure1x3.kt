/*
 * Renders tappable annotated text that opens any "URL" annotation under the tap through the given
 * UriHandler. The Text's onTextLayout callback stores the latest layout in the shared layoutResult
 * state, and the tap handler reads it back to map the tap point to a character offset. Until the
 * first layout pass has run, that state is null and taps do nothing. Font size comes from a
 * dimension resource, and padding applies to every side except the bottom.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.dorreto.rooleconnect.R
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x3(
    private val midMargin: Dp,
    private val annotatedString: AnnotatedString,
    private val uriHandler: UriHandler,
    private val layoutResult: MutableState<TextLayoutResult?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The dimension's numeric value is reused as a sp size, so the resolved dimen number
        // becomes the font size in sp.
        val style: TextStyle =
            DorretoTheme.typography.body2.copy(
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
            )
        // Bottom padding is left out, so only the start, top and end edges get midMargin.
        val modifier: Modifier =
            Modifier
                .wrapContentSize()
                .padding(
                    start = midMargin,
                    top = midMargin,
                    end = midMargin,
                )
        Text(
            text = annotatedString,
            modifier =
                modifier.pointerInput(Unit) {
                    // Opens the "URL" annotation found under the tapped character, if any
                    detectTapGestures {
                        // Taps before the first onTextLayout call find a null layout and are
                        // ignored.
                        layoutResult.value?.let { layout ->
                            val position = layout.getOffsetForPosition(it)
                            // Querying with start equal to end returns the URL annotations that
                            // span that single offset, for example a link over characters 10 to 20
                            // when offset 14 is tapped. Only the first match is opened.
                            annotatedString
                                .getStringAnnotations("URL", position, position)
                                .firstOrNull()
                                ?.let { annotation ->
                                    uriHandler.openUri(annotation.item)
                                }
                        }
                    }
                },
            onTextLayout = { layoutResult.value = it },
            style = style,
        )
    }
}
