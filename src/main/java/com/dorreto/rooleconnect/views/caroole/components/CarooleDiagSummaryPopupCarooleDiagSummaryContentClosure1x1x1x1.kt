/*
 * Constraint block that pins an element to the parent's top, start and end, with its bottom linked
 * to the top of the given button reference. The element therefore occupies the space above that
 * button in the summary layout.
 */
package com.dorreto.rooleconnect.views.caroole.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CarooleDiagSummaryPopupCarooleDiagSummaryContentClosure1x1x1x1(private val button: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  public override operator fun invoke(scope: ConstrainScope) {
      scope.bottom.linkTo(button.top)
      scope.end.linkTo(scope.parent.end)
      scope.start.linkTo(scope.parent.start)
      scope.top.linkTo(scope.parent.top)
   }
}
