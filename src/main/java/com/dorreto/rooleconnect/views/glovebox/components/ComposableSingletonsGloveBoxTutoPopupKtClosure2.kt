/*
 * Draws one tutorial page for a pager. It notes whether the page argument changed, then composes
 * GloveBoxTutoPageContent unless nothing relevant changed and skipping is allowed.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer

internal object ComposableSingletonsGloveBoxTutoPopupKtClosure2 : Function4<Int, Int, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(index: Int, page: Int, composer: Composer, changed: Int) {
        var flags = changed
        // Record whether the page argument changed when the caller left it undetermined
        if ((flags and 0b0011_0000) == 0) {
            flags = flags or (if (composer.changed(page)) 0b0010_0000 else 0b0001_0000)
        }
        // Skipping needs bits 0b0001_0000 and 0b1000_0000 set with bit 0 clear, and the composer
        // must be skipping. Any other combination recomposes the page.
        if ((flags and 0b1001_0001) != 0b1001_0000 || !composer.skipping) {
            // Shifting right by 3 and masking with 0b1110 turns page change bits 0b0010_0000 into
            // 0b0100 for the callee's first parameter.
            GloveBoxTutoPageContent(page, composer, (flags shr 0b0011) and 0b1110)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
