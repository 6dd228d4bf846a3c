/*
 * Builds the navigation actions that leave the services book screen. One action carries no
 * arguments; the other carries a VehicleComposeViewType. The private data class supplies that
 * action's id and packs the type into a Bundle under the "type" key. The outer class cannot be
 * instantiated, so callers go through the companion's factory functions.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import java.io.Serializable

class VehicleFragmentDirections private constructor() {
  companion object {
    public fun actionServicesBookFragmentToInformationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_servicesBookFragment_to_informationsFragment)

    public fun actionServicesBookFragmentToVehicleComposeFragment(type: VehicleComposeViewType):
        NavDirections = ActionServicesBookFragmentToVehicleComposeFragment(type)
  }

  /**
   * As a data class, two instances with the same type compare equal.
   */
  private data class ActionServicesBookFragmentToVehicleComposeFragment(
    public val type: VehicleComposeViewType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_servicesBookFragment_to_vehicleComposeFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime instance, and tests Parcelable first,
        // so a type that implements both is stored as a Parcelable. A Kotlin enum reaches the
        // Serializable branch because Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is thrown each time arguments is read, not when the action is created.
          throw UnsupportedOperationException(VehicleComposeViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
