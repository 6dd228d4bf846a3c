package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the trip details screen; built only through the companion factory.
 */
class TripDetailsFragmentDirections private constructor() {
  /**
   * Private, so callers go through the companion. Being a data class, two actions with the same
   * arguments compare equal.
   */
  private data class ActionTripDetailsFragmentToMessageImageFragment(
    val title: Int,
    val message: Int,
    val image: Int,
    val needHybridThermMessage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_tripDetailsFragment_to_messageImageFragment

    /**
     * A new Bundle is built on each read. needHybridThermMessage is always written, false when the
     * caller leaves it out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("message", this.message)
        result.putInt("image", this.image)
        result.putBoolean("needHybridThermMessage", this.needHybridThermMessage)
        return result
      }
  }

  companion object {
    fun actionTripDetailsFragmentToMessageImageFragment(
      title: Int,
      message: Int,
      image: Int,
      needHybridThermMessage: Boolean = false
    ): NavDirections = ActionTripDetailsFragmentToMessageImageFragment(title, message, image, needHybridThermMessage)
  }
}
