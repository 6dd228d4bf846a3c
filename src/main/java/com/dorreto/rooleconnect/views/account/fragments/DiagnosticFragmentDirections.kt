/*
 * Navigation actions out of the diagnostic screen, each turning an argument-free action id into
 * NavDirections.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class DiagnosticFragmentDirections private constructor() {
  companion object {
    fun actionDiagnosticFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_diagnosticFragment_to_accountFragment)

    fun actionDiagnosticFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_diagnosticFragment_to_menuFragment)
  }
}
