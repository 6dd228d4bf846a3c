/*
 * Nav-graph destination content that shows CarooleWebView with the view model, the close callback
 * and the shared popup theme state. Afterwards it asks the view model to check camera permission.
 */
package com.dorreto.rooleconnect.views.caroole.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel
import com.dorreto.rooleconnect.views.application.components.PopupTheme

internal class CarooleDiagSummaryPopupCarooleDiagSummaryPopupClosure1x1x1x7(private val webViewModel: ICarooleViewModel, private val close: () -> Unit, private val popupTheme: MutableState<PopupTheme>) :
  Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
  ) {
      // modifier left to its default
      CarooleWebView(webViewModel, close, popupTheme, null, composer, 384, 8)
      // This call sits in the composable body, so it runs on each execution of this content,
      // recompositions included, rather than once per navigation.
      webViewModel.checkCameraPermission()
   }
}
