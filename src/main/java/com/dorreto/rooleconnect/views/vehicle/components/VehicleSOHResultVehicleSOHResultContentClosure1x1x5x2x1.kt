/*
 * Calls the view model's openSohPayment with the fixed argument "sohResult" each time it is
 * invoked, with no other logic.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel

class VehicleSOHResultVehicleSOHResultContentClosure1x1x5x2x1(private val viewModel: IVehicleSOHViewModel): () -> Unit {
    override fun invoke() {
        viewModel.openSohPayment("sohResult")
    }
}
