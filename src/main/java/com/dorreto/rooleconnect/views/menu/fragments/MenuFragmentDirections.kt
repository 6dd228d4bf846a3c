/*
 * Builds argument-free NavDirections for each navigation action that leaves the menu screen, and
 * each one carries only an action id from R. The private constructor leaves the companion
 * functions as the only entry point, for example
 * MenuFragmentDirections.actionMenuFragmentToProfileFragment(). Each call returns a new
 * ActionOnlyNavDirections, and the navigation graph that declares that action id chooses the
 * destination.
 */
package com.dorreto.rooleconnect.views.menu.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorreto.rooleconnect.R

class MenuFragmentDirections private constructor() {
  companion object {
    /**
     * NavController.navigate accepts these directions only while the current destination can
     * resolve the action id; otherwise it throws.
     */
    fun actionMenuFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_profileFragment)

    fun actionMenuFragmentToContractFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_contractFragment)

    fun actionMenuFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_aboutFragment)

    fun actionMenuFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment)

    fun actionMenuFragmentToServicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_servicesFragment)

    fun actionMenuFragmentToDiagnosticFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_diagnosticFragment)

    fun actionMenuFragmentToReferralFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_referralFragment)
  }
}
