/*
 * Provides argument-free NavDirections for the two referral screen actions, toward the account
 * screen and toward the menu screen, each built from an R action id.
 */
package com.dorreto.rooleconnect.views.referral.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorreto.rooleconnect.R

class ReferralFragmentDirections private constructor() {
  companion object {
    fun actionReferralFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_referralFragment_to_accountFragment)

    fun actionReferralFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_referralFragment_to_menuFragment)
  }
}
