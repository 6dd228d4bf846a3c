/*
 * Suspend callback that ignores its scope and runs the model's getContractRetrospective with false
 * as its only argument.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelCheckNotifsClosure7x1(
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getContractRetrospective(false)
    }
}
