/*
 * Runs close only when viewModel.checkNotification() returns true; otherwise it asks the view
 * model for notification permissions and does not call close.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel

class VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x4x1(private val viewModel: VehicleSOHViewModel, private val close: () -> Unit): () -> Unit {
    override fun invoke() {
        if (viewModel.checkNotification()) {
            close()
        } else viewModel.askNotificationsPermissions()
    }
}
