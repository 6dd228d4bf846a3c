package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the terms screen; built only through the companion factory.
 */
class CguFragmentDirections private constructor() {
  /**
   * Neither action carries arguments, so plain ActionOnlyNavDirections are enough.
   */
  companion object {
    fun actionCguFragmentToNotificationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_cguFragment_to_notificationsFragment)

    fun actionCguFragmentToWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_cguFragment_to_welcomeFragment)
  }
}
