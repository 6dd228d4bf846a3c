/*
 * Gives the navigation action from the profile screen back to the account screen. The private
 * constructor leaves the companion factory as the only way in.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_accountFragment)
  }
}
