/*
 * Builds argument-free navigation actions from the guarantees screen to the account, menu and
 * contract destinations.
 */
package com.dorreto.rooleconnect.views.guarantees.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Private constructor, so the actions are only reached through the companion.
 */
class GuaranteesFragmentDirections private constructor() {
    companion object {
        /**
         * Each returned object carries only the action id from the navigation graph.
         */
        fun actionGuaranteesFragmentToAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_guaranteesFragment_to_accountFragment)

        fun actionGuaranteesFragmentToMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_guaranteesFragment_to_menuFragment)

        fun actionGuaranteesFragmentToContractFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_guaranteesFragment_to_contractFragment)
    }
}
