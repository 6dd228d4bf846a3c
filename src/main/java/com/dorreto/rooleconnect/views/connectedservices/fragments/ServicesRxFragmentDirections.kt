package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import java.io.Serializable

/**
 * Navigation actions leaving the connected services screen; built only through the companion factory.
 */
class ServicesRxFragmentDirections private constructor() {
  /**
   * A data class, so two directions with the same type are equal.
   */
  private data class ActionServicesRxFragmentToTutoStepsFragment(
    val type: TutoType
  ) : NavDirections {
    override val actionId: Int = R.id.action_servicesRxFragment_to_tutoStepsFragment

    /**
     * The casts are guarded by the isAssignableFrom checks just below; the suppression only
     * silences the static cast warning.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving sheets read "type" back with getSerializable, so TutoType must end up in
        // the Serializable branch. An enum class is Serializable and takes that branch.
        if (Parcelable::class.java.isAssignableFrom(TutoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Thrown when arguments is read, that is at navigation, not when the directions are
          // built.
          throw UnsupportedOperationException(TutoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionServicesRxFragmentToTutoInfoFragment(
    val type: TutoType
  ) : NavDirections {
    override val actionId: Int = R.id.action_servicesRxFragment_to_tutoInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TutoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(TutoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The only way to build these directions; callers get back plain NavDirections.
   */
  companion object {
    fun actionServicesRxFragmentToTutoStepsFragment(
      type: TutoType
    ): NavDirections = ActionServicesRxFragmentToTutoStepsFragment(type)

    fun actionServicesRxFragmentToTutoInfoFragment(
      type: TutoType
    ): NavDirections = ActionServicesRxFragmentToTutoInfoFragment(type)
  }
}
