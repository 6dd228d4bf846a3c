/*
 * Nav-graph destination content that renders CarooleDiagSummaryContent using the captured
 * controller and origin string.
 */
package com.dorreto.rooleconnect.views.caroole.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class CarooleDiagSummaryPopupCarooleDiagSummaryPopupClosure1x1x1x4(private val navController: NavHostController, private val from: String) :
  Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
  ) {
      // The scope, the back-stack entry and the incoming changed value are not used, so the
      // content depends only on navController and from.
      CarooleDiagSummaryContent(navController, from, composer, 0)
   }
}
