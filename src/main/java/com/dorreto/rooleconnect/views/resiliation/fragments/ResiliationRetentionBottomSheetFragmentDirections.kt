package com.dorreto.rooleconnect.views.resiliation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the retention sheet; built only through the companion factory.
 */
class ResiliationRetentionBottomSheetFragmentDirections private constructor() {
  private data class ActionResiliationRetentionFragmentToResiliationSuccessBottomSheetFragment(
    val isSucess: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_resiliationRetentionFragment_to_resiliationSuccessBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key keeps the spelling "isSucess" because ResiliationSuccessBottomSheetFragment
        // reads exactly that key. A missing or misspelled key reads as false there, and that sheet
        // then shows the error texts.
        result.putBoolean("isSucess", this.isSucess)
        return result
      }
  }

  companion object {
    fun actionResiliationRetentionFragmentToResiliationSuccessBottomSheetFragment(
      isSucess: Boolean
    ): NavDirections = ActionResiliationRetentionFragmentToResiliationSuccessBottomSheetFragment(isSucess)
  }
}
