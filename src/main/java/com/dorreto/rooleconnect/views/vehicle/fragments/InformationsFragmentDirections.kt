/*
 * Provides the navigation directions that leave the informations screen. Two actions carry no
 * arguments, and the action to the vehicle compose screen carries a VehicleComposeViewType. Each
 * factory returns a NavDirections ready to pass to navigate.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import java.io.Serializable

class InformationsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
     * argument Bundle.
     */
    fun actionInformationsFragmentToServicesBookFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_informationsFragment_to_servicesBookFragment)

    fun actionInformationsFragmentToVehicleTiresReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_informationsFragment_to_vehicleTiresReportFragment)

    fun
        actionInformationsFragmentToVehicleComposeFragment(type: VehicleComposeViewType): NavDirections
            = ActionInformationsFragmentToVehicleComposeFragment(type)

    /**
     * Because this is a data class, two instances with the same type compare equal.
     */
    private data class ActionInformationsFragmentToVehicleComposeFragment(
        val type: VehicleComposeViewType
    ) : NavDirections {
        override val actionId: Int = R.id.action_informationsFragment_to_vehicleComposeFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // type is stored under the key "type" as a Parcelable if its class implements
                // Parcelable, and otherwise as a Serializable. A class with neither makes reading
                // arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java))
                    result.putParcelable("type", this.type as Parcelable) else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java))
                    result.putSerializable("type", this.type as Serializable) else
                    throw UnsupportedOperationException(VehicleComposeViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                return result
            }
    }
  }
}
