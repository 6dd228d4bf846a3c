package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the phone number screen; built only through the companion factory.
 */
class ConnectionNumberFragmentDirections private constructor() {
  /**
   * isFromLogin tells the question sheet it was opened from the sign-in. It defaults to false.
   */
  private data class ActionConnectionNumberFragmentToQuestionBottomSheetFragment(
    val isFromLogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_connectionNumberFragment_to_questionBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Always written, so the key is present even for the default.
        result.putBoolean("isFromLogin", this.isFromLogin)
        return result
      }
  }

  companion object {
    fun actionConnectionNumberFragmentToConnectionCodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_connectionNumberFragment_to_connectionCodeFragment)

    fun actionConnectionNumberFragmentToQuestionBottomSheetFragment(
      isFromLogin: Boolean = false
    ): NavDirections = ActionConnectionNumberFragmentToQuestionBottomSheetFragment(isFromLogin)
  }
}
