/*
 * Click handler that opens the carooleWebView route and then records the scan-button tag, passing
 * the origin as a "from" bundle entry.
 */
package com.dorreto.rooleconnect.views.caroole.components

import android.os.Bundle
import androidx.navigation.NavHostController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel

internal class CarooleDiagSummaryPopupCarooleDiagSummaryContentClosure1x1x4x1(private val navController: NavHostController, private val from: String, private val viewModel: BaseAppViewModel) :
  Function0<Unit> {
  public override operator fun invoke() {
      navController.navigate("carooleWebView")
      // The tag is sent only after navigate returns, and the bundle carries nothing but the from
      // value.
      val bundle = Bundle()
      bundle.putString("from", from)
      viewModel.tagAction(R.string.tag_button_carool_scan, bundle)
   }
}
