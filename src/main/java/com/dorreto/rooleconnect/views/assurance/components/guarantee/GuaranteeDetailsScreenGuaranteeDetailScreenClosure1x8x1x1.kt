/*
 * Suspend callback that hides the bottom sheet by setting the shared visibility flag to false; the
 * coroutine scope it receives is not used.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x8x1x1(
    private val isBottomSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isBottomSheetVisible.value = false
    }
}
