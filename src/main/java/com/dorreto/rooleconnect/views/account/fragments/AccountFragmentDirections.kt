/*
 * Provides the navigation actions that leave the account screen, one factory per destination
 * action. Each returns an action-only direction holding just its action id, so none passes
 * arguments. The private constructor means callers use the companion functions directly.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_profileFragment)

    fun actionAccountFragmentToContractFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_contractFragment)

    fun actionAccountFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_aboutFragment)

    fun actionAccountFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_settingsFragment)

    fun actionAccountFragmentToServicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_servicesFragment)

    fun actionAccountFragmentToDiagnosticFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_diagnosticFragment)

    fun actionAccountFragmentToReferralFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_referralFragment)

    fun actionAccountFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_menuFragment)

    /**
     * Separate from actionAccountFragmentToContractFragment: it uses its own action id, so
     * navigating with it follows whatever that second action defines in the navigation graph.
     */
    fun actionAccountFragmentToContractFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_contractFragment2)

    fun actionAccountFragmentToAssuranceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_assuranceFragment)
  }
}
