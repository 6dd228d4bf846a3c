/*
 * Click action that first closes the popup on the main dispatcher, then opens the report from a
 * separate IO coroutine after a fixed wait.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VehicleReportSummaryPopupVehicleReportSummaryContentClosure2x1x4x1(
    private val close: () -> Unit,
    private val viewModel: IVehicleReportViewModel
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            close()
            // Opens the report shortly after the popup has been closed
            CoroutineScope(Dispatchers.IO).launch {
                // close() has already run at this point; with it at t=0, openReport is reached at
                // about t=600 ms.
                delay(600L)
                // This call runs on an IO dispatcher thread, not on the main thread.
                viewModel.openReport()
            }
        }
    }
}
