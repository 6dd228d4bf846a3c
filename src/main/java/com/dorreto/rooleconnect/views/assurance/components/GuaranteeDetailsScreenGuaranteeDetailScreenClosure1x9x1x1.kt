/*
 * Suspend block run in a coroutine scope that hides the bottom sheet by setting its visibility
 * flag to false.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x9x1x1(
    private val isBottomSheetVisible: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used.
        isBottomSheetVisible.value = false
    }
}
