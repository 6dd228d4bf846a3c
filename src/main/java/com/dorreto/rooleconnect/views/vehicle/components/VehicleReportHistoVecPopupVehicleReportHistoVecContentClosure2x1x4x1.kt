/*
 * Click action that asks the view model to open the history, then closes the popup.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VehicleReportHistoVecPopupVehicleReportHistoVecContentClosure2x1x4x1(
    private val viewModel: IVehicleReportViewModel,
    private val close: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.openHistoVec()
        // close is launched in a fresh coroutine on the main dispatcher, so it runs after
        // openHistoVec has already been called.
        CoroutineScope(Dispatchers.Main).launch { close() }
    }
}
