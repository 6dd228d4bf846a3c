/*
 * Builds argument-free NavDirections for the contract screen's three outgoing actions, to the
 * account, menu and guarantees screens. The private constructor leaves the companion functions as
 * the only way in.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class ContractFragmentDirections private constructor() {
  companion object {
    fun actionContractFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contractFragment_to_accountFragment)

    fun actionContractFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contractFragment_to_menuFragment)

    fun actionContractFragmentToGuaranteesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contractFragment_to_guaranteesFragment)
  }
}
