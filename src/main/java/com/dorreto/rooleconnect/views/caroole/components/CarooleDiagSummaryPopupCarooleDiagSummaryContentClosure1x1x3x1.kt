/*
 * Constraint block that anchors an element to the parent's bottom with largeMargin and to both
 * parent sides with midMargin.
 */
package com.dorreto.rooleconnect.views.caroole.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class CarooleDiagSummaryPopupCarooleDiagSummaryContentClosure1x1x3x1(private val largeMargin: Dp, private val midMargin: Dp) :
  Function1<ConstrainScope, Unit> {
  public override operator fun invoke(scope: ConstrainScope) {
      scope.bottom.linkTo(
         scope.parent.bottom,
         largeMargin
      )
      scope.end.linkTo(scope.parent.end, midMargin)
      scope.start.linkTo(scope.parent.start, midMargin)
      // fillToConstraints stretches the width between the two side anchors. Example: with a parent
      // 360dp wide and midMargin 16dp, the width is 328dp.
      scope.width = Dimension.fillToConstraints
   }
}
