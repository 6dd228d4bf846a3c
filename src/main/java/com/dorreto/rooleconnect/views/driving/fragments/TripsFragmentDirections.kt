package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the trips screen; built only through the companion factory.
 */
class TripsFragmentDirections private constructor() {
  /**
   * Private; obtained only through actionTripsFragmentToTripDetailsFragment.
   */
  private data class ActionTripsFragmentToTripDetailsFragment(
    val itinId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_tripsFragment_to_tripDetailsFragment

    /**
     * A new Bundle per read, holding the trip id under the key "itinId".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itinId", this.itinId)
        return result
      }
  }

  companion object {
    fun actionTripsFragmentToTripDetailsFragment(
      itinId: String
    ): NavDirections = ActionTripsFragmentToTripDetailsFragment(itinId)
  }
}
