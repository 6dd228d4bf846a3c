package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the disaster sheet; built only through the companion factory.
 */
class DisasterBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments.
     */
    fun actionDisasterFragmentToDisasterConfirmationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_disasterFragment_to_disasterConfirmationFragment)
  }
}
