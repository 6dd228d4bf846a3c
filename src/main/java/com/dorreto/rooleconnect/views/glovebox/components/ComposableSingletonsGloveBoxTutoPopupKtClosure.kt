/*
 * Draws one tutorial page for a pager. It records whether the page argument changed, then either
 * composes GloveBoxTutoPageContent for that page or skips the whole group.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer

internal object ComposableSingletonsGloveBoxTutoPopupKtClosure : Function4<Int, Int, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(index: Int, page: Int, composer: Composer, changed: Int) {
        var flags = changed
        // Record whether the page argument changed when the caller left it undetermined
        if ((flags and 0b0011_0000) == 0) {
            flags = flags or (if (composer.changed(page)) 0b0010_0000 else 0b0001_0000)
        }
        // The group is skipped only when the masked flags equal 0b1001_0000 and the composer is
        // skipping. For example, page recorded as unchanged (0b0001_0000) plus bit 0b1000_0000,
        // with bit 0 clear.
        if ((flags and 0b1001_0001) != 0b1001_0000 || !composer.skipping) {
            // The shift and mask move the page change bits down for the callee. For example,
            // 0b0010_0000 shifted right by 3 gives 0b0100, and 0b0001_0000 gives 0b0010.
            GloveBoxTutoPageContent(page, composer, (flags shr 0b0011) and 0b1110)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
