/*
 * Exposes one navigation action, from onboarding to the connection number screen, as argument-free
 * directions built from its resource id.
 */
package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class OnBoardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToConnectionNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_connectionNumberFragment)
  }
}
