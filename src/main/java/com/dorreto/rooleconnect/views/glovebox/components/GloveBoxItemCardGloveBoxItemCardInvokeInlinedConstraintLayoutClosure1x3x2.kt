/*
 * Measures and places the constraint layout's children through a shared Measurer, using the inline
 * constraint set and optimization level it was given. It reads two states so that content
 * recomposition or a remeasure request triggers a new measurement.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class GloveBoxItemCardGloveBoxItemCardInvokeInlinedConstraintLayoutClosure1x3x2(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Reading these states subscribes the measurement to their changes
    contentTracker.value
    // The measurer solves the constraint set against the incoming constraints and children and
    // returns the layout's own size.
    val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables,
        optimizationLevel)
    // This read comes after measuring, so a change to the requester state alone forces a new
    // measurement.
    remeasureRequesterState.value
    return layout(layoutSize.width, layoutSize.height) {
      // Placement reuses the measurer's results for the same children, so it relies on
      // performMeasure having just run.
      with(measurer) { performLayout(measurables) }
    }
  }
}
