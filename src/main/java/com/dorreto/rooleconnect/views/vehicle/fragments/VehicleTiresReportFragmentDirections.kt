/*
 * Supplies the tires report screen's navigation actions, each an ActionOnlyNavDirections with a
 * resource action id and no arguments.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class VehicleTiresReportFragmentDirections private constructor() {
    companion object {
        fun actionVehicleTiresReportFragmentToInformationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vehicleTiresReportFragment_to_informationsFragment)

        fun actionVehicleTiresReportFragmentToServicesBookFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vehicleTiresReportFragment_to_servicesBookFragment)
    }
}
