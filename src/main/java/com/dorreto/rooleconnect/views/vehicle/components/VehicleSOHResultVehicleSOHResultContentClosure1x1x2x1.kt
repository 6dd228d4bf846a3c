/*
 * Forwards each invocation to the view model's navigateBack, holding no state of its own.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel

class VehicleSOHResultVehicleSOHResultContentClosure1x1x2x1(private val viewModel: IVehicleSOHViewModel): () -> Unit {
    override fun invoke() {
        viewModel.navigateBack()
    }
}
