package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the splash screen; built only through the companion factory.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * Each factory returns an action without arguments. Every id must be an action of the splash
     * destination in the graph, or navigating with it throws.
     */
    fun actionSplashFragmentToConnectionNumberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_connectionNumberFragment)

    fun actionSplashFragmentToCguFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_cguFragment)

    fun actionSplashFragmentToNotificationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_notificationsFragment)

    fun actionSplashFragmentToOnBoardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)

    fun actionSplashFragmentToWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_welcomeFragment)
  }
}
