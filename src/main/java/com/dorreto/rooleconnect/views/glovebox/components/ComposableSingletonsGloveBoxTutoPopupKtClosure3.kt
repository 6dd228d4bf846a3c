/*
 * Composes the glove-box tutorial pager. Unless it can skip, it calls DorretoPagerTutorial with
 * the shared page lambda lambda_2 and the value 2.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import com.dorreto.rooleconnect.views.application.components.DorretoPagerTutorial

internal object ComposableSingletonsGloveBoxTutoPopupKtClosure3 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two change bits equal 0b0010 and the composer is
        // skipping. Values such as 0b0000 or 0b0011 fall through to a full call.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        DorretoPagerTutorial(ComposableSingletonsGloveBoxTutoPopupKt.lambda_2, 2, null, composer, 54, 4)
    }
}
