/*
 * Navigation actions out of the settings screen, each wrapping an argument-free action id in
 * ActionOnlyNavDirections; the private constructor leaves the companion factories as the only
 * entry points.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_menuFragment)

    fun actionSettingsFragmentToAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountFragment)
  }
}
