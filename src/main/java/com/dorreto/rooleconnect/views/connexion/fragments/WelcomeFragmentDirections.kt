package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the welcome screen; built only through the companion factory.
 */
class WelcomeFragmentDirections private constructor() {
  /**
   * Both argument actions store their flag under the key "isFirstInit", so the target destination
   * must declare a boolean argument of that name.
   */
  private data class ActionWelcomeFragmentToAddContract(
    val isFirstInit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcomeFragment_to_addContract

    /**
     * A new bundle is built on each read, so changing the returned bundle never alters the action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFirstInit", this.isFirstInit)
        return result
      }
  }

  private data class ActionWelcomeFragmentToNoContract(
    val isFirstInit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcomeFragment_to_noContract

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFirstInit", this.isFirstInit)
        return result
      }
  }

  /**
   * isFirstInit is false when omitted. Being data classes, two actions with the same flag are
   * equal.
   */
  companion object {
    fun actionWelcomeFragmentToAddContract(
      isFirstInit: Boolean = false
    ): NavDirections = ActionWelcomeFragmentToAddContract(isFirstInit)

    fun actionWelcomeFragmentToNoContract(
      isFirstInit: Boolean = false
    ): NavDirections = ActionWelcomeFragmentToNoContract(isFirstInit)

    fun actionWelcomeFragmentToMainTabFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_welcomeFragment_to_mainTabFragment)

    fun actionWelcomeFragmentToOnBoardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_welcomeFragment_to_onBoardingFragment)
  }
}
