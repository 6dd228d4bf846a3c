/*
 * Suspending action that hides the disabled-guarantee popup by writing false into the shared flag
 * owned by the caller.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class GuaranteesScreenGuaranteesScreenClosure1x7x1x1(private val showDisabledPopup: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showDisabledPopup.value = false
    }
}
