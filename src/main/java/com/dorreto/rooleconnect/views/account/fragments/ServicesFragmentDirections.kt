/*
 * Gives the navigation actions from the services screen, which carry no arguments: one leads to
 * the account screen and one to the menu screen. Each call builds a new NavDirections that holds
 * only the action id.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class ServicesFragmentDirections private constructor() {
  companion object {
    fun actionServicesFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_servicesFragment_to_accountFragment)

    fun actionServicesFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_servicesFragment_to_menuFragment)
  }
}
