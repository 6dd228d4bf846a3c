/*
 * Coroutine body, run from the map listeners, that asks the view model to run its isInViewPort
 * check.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import kotlinx.coroutines.CoroutineScope

internal class GarageChangeViewModelInitializeMapListenersClosure2x1x1(
    private val model: GarageChangeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isInViewPort()
    }
}
