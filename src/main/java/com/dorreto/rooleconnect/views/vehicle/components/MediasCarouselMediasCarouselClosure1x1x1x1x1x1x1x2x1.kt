package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel
import com.dorreto.rooleconnect.views.vehicle.vehicle.components.MediasCarouselMediaComponentClosure4x2x1

/** The chip of the carousel's card at [index]: its media type's icon and label. */
internal class MediasCarouselMediasCarouselClosure1x1x1x1x1x1x1x2x1(
    private val smallMargin: Dp,
    private val vsMargin: Dp,
    private val viewModel: IVehicleMediasCarouselViewModel,
    private val index: Int,
) : @Composable () -> Unit {
    /**
     * This reads carouselMedias[index] on every composition, so index must stay within the list
     * while this chip is shown.
     */
    @Composable
    override fun invoke() = MediasCarouselMediaComponentClosure4x2x1(smallMargin, vsMargin, viewModel.carouselMedias[index])()
}
