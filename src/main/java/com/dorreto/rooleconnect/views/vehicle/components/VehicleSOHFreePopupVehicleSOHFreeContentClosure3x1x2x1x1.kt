/*
 * A suspending block that sets the shared animated flag to true after a fixed wait.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x2x1x1(private val animated: MutableState<Boolean>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, animated stays false.
        delay(300L)
        animated.value = true
    }
}
