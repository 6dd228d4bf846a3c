/*
 * Provides the navigation actions out of the about screen, to the account or the menu screen; each
 * returns an action-only direction carrying its action id and no arguments.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class AboutFragmentDirections private constructor() {
  companion object {
    fun actionAboutFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_accountFragment)

    fun actionAboutFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_menuFragment)
  }
}
