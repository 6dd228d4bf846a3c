/*
 * Lays out a scrolling list above a primary button inside a ConstraintLayout scope, as a
 * composable function object. Each invocation records the scope's helpers hash and resets the
 * scope. It then creates two references and binds the LazyColumn to the first and the
 * DorretoButton to the second. Afterwards it calls onHelpersChanged only if the hash changed.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportOperationsViewModel
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType

/**
 * The constructor values are captured once and read on every call to invoke.
 */
class VehicleReportOperationsVehicleReportOperationsContentInvokeInlinedConstraintLayoutClosure1x2(
    private val scope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onHelpersChanged: () -> Unit,
    private val scrollState: LazyListState,
    private val viewModel: IVehicleReportOperationsViewModel,
    private val midMargin: Float,
    private val largeMargin: Float
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Snapshot the helpers hash before the new layout pass begins
        val helpersHashCodeBefore = scope.helpersHashCode
        // Resetting clears the previous pass's references and helpers, so createRefs below starts
        // from a fresh set.
        scope.reset()

        with(scope) {
            // Only the first two references from createRefs are used: the list takes
            // roleSnapshotState and the button takes roleInactive.
            val (roleSnapshotState, roleInactive) = scope.createRefs()

            LazyColumn(
                modifier = Modifier
                    .constrainAs(
                        roleSnapshotState,
                        remember(roleInactive) {
                            // The list's constraint block is keyed on the button's reference, so
                            // it is rebuilt only when that reference changes.
                            VehicleReportOperationsVehicleReportOperationsContentClosure1x1x1x1(roleInactive)
                        }
                    )
                    .fadingEdges(),
                state = scrollState,
                content = remember(viewModel, midMargin) {
                    // Keyed on viewModel and midMargin, the list content is reused across
                    // recompositions until either value changes.
                    VehicleReportOperationsVehicleReportOperationsContentClosure1x1x2x1(viewModel, midMargin)
                }
            )

            DorretoButton(
                text = stringResource(id = R.string.vehicle_equipment_report_step_button),
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .constrainAs(
                        roleInactive,
                        remember(largeMargin, midMargin) {
                            // The button's constraints depend only on the two margins, so changing
                            // either one recreates the block.
                            VehicleReportOperationsVehicleReportOperationsContentClosure1x1x3x1(largeMargin, midMargin)
                        }
                    )
                    .height(dimensionResource(id = R.dimen.dorreto_base_component_height)),
                onClick = remember(viewModel) {
                    // The click handler is recreated only when viewModel changes.
                    VehicleReportOperationsVehicleReportOperationsContentClosure1x1x4x1(viewModel)
                }
            )
        }

        // Notify the layout when the helpers changed during this pass
        if (scope.helpersHashCode != helpersHashCodeBefore) {
            onHelpersChanged()
        }
    }
}
