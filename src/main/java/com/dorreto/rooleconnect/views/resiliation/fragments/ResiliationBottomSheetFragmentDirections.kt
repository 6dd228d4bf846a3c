package com.dorreto.rooleconnect.views.resiliation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the resiliation sheet; built only through the companion factory.
 */
class ResiliationBottomSheetFragmentDirections private constructor() {
  /**
   * A fresh Bundle is built each time arguments is read.
   */
  private data class ActionResiliationFragmentToResiliationRetentionBottomSheetFragment(
    val reasonId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_resiliationFragment_to_resiliationRetentionBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination must read this exact "reasonId" key.
        result.putString("reasonId", this.reasonId)
        return result
      }
  }

  private data class ActionResiliationFragmentToResiliationSuccessBottomSheetFragment(
    val isSucess: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_resiliationFragment_to_resiliationSuccessBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is the literal "isSucess", and the receiving side must read that exact string.
        result.putBoolean("isSucess", this.isSucess)
        return result
      }
  }

  companion object {
    fun actionResiliationFragmentToResiliationRetentionBottomSheetFragment(
      reasonId: String
    ): NavDirections = ActionResiliationFragmentToResiliationRetentionBottomSheetFragment(reasonId)

    /**
     * The flag is passed to the success sheet as a Boolean argument.
     */
    fun actionResiliationFragmentToResiliationSuccessBottomSheetFragment(
      isSucess: Boolean
    ): NavDirections = ActionResiliationFragmentToResiliationSuccessBottomSheetFragment(isSucess)
  }
}
