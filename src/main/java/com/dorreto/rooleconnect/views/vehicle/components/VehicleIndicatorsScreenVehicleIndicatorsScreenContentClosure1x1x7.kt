/*
 * Draws one cell of a lazy grid: the indicator at the given index of the view model's filtered
 * list goes to VehicleIndicatorsGridItem, and a click opens that indicator through the view model.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel

internal class VehicleIndicatorsScreenVehicleIndicatorsScreenContentClosure1x1x7(
    private val viewModel: IVehicleIndicatorsViewModel
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val indicator = viewModel.filtredIndicatorsIndicators[index]
        // The click lambda is remembered per view model and index, and it looks the indicator up
        // again when clicked.
        VehicleIndicatorsGridItem(indicator
            , remember(viewModel, index) { {viewModel.openIndicator(viewModel.filtredIndicatorsIndicators[index]) }}
        )
    }
}
