/*
 * Holds two stored composable lambdas. The first creates an AssuranceScreenViewModel, calls
 * onInitialize on it and shows AssuranceScreen with it. The second renders the first inside
 * DorretoTheme.
 */
package com.dorreto.rooleconnect.views.assurance.fragments

import androidx.compose.runtime.Composable

import com.dorreto.rooleconnect.common.viewmodels.assurance.AssuranceScreenViewModel
import com.dorreto.rooleconnect.views.assurance.components.AssuranceScreen
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

object `ComposableSingletons$AssuranceFragmentKt` {
  /**
   * Each time this body runs, it creates and initializes a new view model, because nothing here
   * keeps one between runs.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      // Screen
      val assuranceScreenViewModel = AssuranceScreenViewModel()
      assuranceScreenViewModel.onInitialize()
      AssuranceScreen(assuranceScreenViewModel)
  }

  /**
   * Wraps the screen content in DorretoTheme so it renders with the app theme.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
      DorretoTheme(`lambda-1`)
  }
}
