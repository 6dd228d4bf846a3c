/*
 * Used as a semantics block: each invoke stores the held Measurer as the receiver's
 * designInfoProvider, so that node's semantics properties expose it.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x4(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
