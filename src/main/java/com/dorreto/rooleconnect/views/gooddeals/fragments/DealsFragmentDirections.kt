package com.dorreto.rooleconnect.views.gooddeals.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the deals screen; built only through the companion factory.
 */
class DealsFragmentDirections private constructor() {
  private data class ActionDealsFragmentToFilterDealsBottomSheetFragment(
    val categoryId: String
  ) : NavDirections {
    /**
     * The action id from the navigation graph. The destination comes from the graph, not from this
     * class.
     */
    override val actionId: Int = R.id.action_dealsFragment_to_filterDealsBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // FilterDealsBottomSheetFragment reads this "categoryId" key with getString.
        result.putString("categoryId", this.categoryId)
        return result
      }
  }

  companion object {
    fun actionDealsFragmentToFilterDealsBottomSheetFragment(
      categoryId: String
    ): NavDirections = ActionDealsFragmentToFilterDealsBottomSheetFragment(categoryId)
  }
}
