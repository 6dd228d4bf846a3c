package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the SMS code screen; built only through the companion factory.
 */
class ConnectionCodeFragmentDirections private constructor() {
  /**
   * isFirstInit defaults to false. AddContractFragment reads it to choose its title and how the
   * flow ends.
   */
  private data class ActionConnectionCodeFragmentToAddContract(
    val isFirstInit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_connectionCodeFragment_to_addContract

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Always written, even when it is the default, so the key is always present.
        result.putBoolean("isFirstInit", this.isFirstInit)
        return result
      }
  }

  companion object {
    fun actionConnectionCodeFragmentToAddContract(
      isFirstInit: Boolean = false
    ): NavDirections = ActionConnectionCodeFragmentToAddContract(isFirstInit)

    /**
     * The remaining actions carry no arguments.
     */
    fun actionConnectionCodeFragmentToCguFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_connectionCodeFragment_to_cguFragment)

    fun actionConnectionCodeFragmentToNotificationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_connectionCodeFragment_to_notificationsFragment)

    fun actionConnectionCodeFragmentToWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_connectionCodeFragment_to_welcomeFragment)
  }
}
