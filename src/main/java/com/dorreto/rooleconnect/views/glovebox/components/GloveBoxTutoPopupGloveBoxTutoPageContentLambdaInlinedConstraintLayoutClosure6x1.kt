/*
 * Builds one tutorial page inside a ConstraintLayout: an image near the top, with a column below
 * it holding a title and body text. Each run marks the content tracker and sets the composition
 * source if it is still unknown. It then resets the scope, creates two references and attaches a
 * remembered constraint block to each. Finally it registers SyncConstraintSetAction as a side
 * effect, which publishes the resulting constraints through the shared start and end states and
 * the channel. The title and content atomic references must hold string ids before this runs.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.Channel

import unnamed.contentText
import unnamed.titleText

class GloveBoxTutoPopupGloveBoxTutoPageContentLambdaInlinedConstraintLayoutClosure6x1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val bigMargin: Dp,
    private val largeMargin: Dp,
    private val page: Int,
    private val dirty: Int,
    private val midMargin: Dp,
    private val title: AtomicReference<Int?>,
    private val content: AtomicReference<Int?>
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and the whole group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            contentTracker.value = Unit
            // Only an Unknown source is replaced, so a source that an earlier run already recorded
            // is left as it is.
            if (compositionSource.value == CompositionSource.Unknown)
                compositionSource.value = CompositionSource.Content
            // Resetting before createRefs makes each recomposition hand out references afresh in
            // the same order, so image and textContainer stay the first and second reference.
            scope.reset()
            val outer = scope.createRefs()
            val image = outer.component1()
            val textContainer = outer.component2()

            // Keyed on both margins, so a new block is built only when one of them changes;
            // otherwise the remembered instance is reused.
            val constraintBlockTutoImage =
                remember(bigMargin, largeMargin) { TitleConstraintBlock(bigMargin, largeMargin) }
            GloveBoxTutoImage(
                modifier = with(scope) { Modifier.constrainAs(image, constraintBlockTutoImage) },
                page = page
            )

            // The image reference is a key, so the text is re-linked whenever a different image
            // reference is created.
            val constraintBlockTutoText = remember(largeMargin, image) {
                ImageConstraintBlock(
                    largeMargin = largeMargin,
                    image = image
                )
            }
            // The padding comes after constrainAs, so midMargin insets the text inside the
            // constrained area rather than widening the constraints.
            val textDescription = with(scope) { Modifier.constrainAs(textContainer, constraintBlockTutoText) }
                .padding(start = midMargin, end = midMargin)

            Column(modifier = textDescription) {
                // get()!! throws a NullPointerException if no title id has been stored yet; the
                // content id below follows the same rule.
                titleText(
                    stringResource(id = title.get()!!),
                    Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Left
                )
                contentText(
                    stringResource(id = content.get()!!),
                    Modifier.fillMaxWidth().padding(top = midMargin),
                    textAlign = TextAlign.Left,
                    lineHeight = 25.6.sp
                )
            }
            // Only scope and channel are keys; start and end are captured when the action is first
            // built and are not re-read on later runs.
            val syncConstraintSet =
                remember(scope, channel) {
                    SyncConstraintSetAction(
                        scope = scope,
                        start = start,
                        end = end,
                        channel = channel
                    )
                }
            // SideEffect runs only after this composition is applied, so the snapshot is taken
            // from constraints that were actually committed.
            SideEffect(syncConstraintSet)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
