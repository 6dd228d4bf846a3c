package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the notifications screen; built only through the companion factory.
 */
class NotificationsFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, so the notifications screen receives an empty argument
     * bundle.
     */
    fun actionNotificationsFragmentToWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_notificationsFragment_to_welcomeFragment)
  }
}
