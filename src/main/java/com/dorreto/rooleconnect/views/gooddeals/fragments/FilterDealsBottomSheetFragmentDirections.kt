package com.dorreto.rooleconnect.views.gooddeals.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the deals filter sheet; built only through the companion factory.
 */
class FilterDealsBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments. It returns to the deals screen.
     */
    fun actionFilterDealsBottomSheetFragmentToDealsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_filterDealsBottomSheetFragment_to_dealsFragment)
  }
}
