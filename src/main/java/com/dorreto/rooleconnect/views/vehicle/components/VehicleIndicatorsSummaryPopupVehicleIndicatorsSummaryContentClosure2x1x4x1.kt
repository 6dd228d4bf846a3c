/*
 * Click handler that closes the popup on the main thread, then waits 600 ms in a separate IO
 * coroutine before asking the view model to open the indicators screen.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VehicleIndicatorsSummaryPopupVehicleIndicatorsSummaryContentClosure2x1x4x1(
    private val close: () -> Unit,
    private val viewModel: IVehicleIndicatorsViewModel
) : () -> Unit {

    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            close()
            // Let the popup close before opening the indicators screen
            CoroutineScope(Dispatchers.IO).launch {
                delay(600)
                // openIndicators runs on an IO dispatcher thread, not on the main thread.
                viewModel.openIndicators()
            }
        }
    }
}
