/*
 * Renders one carousel entry: the media at index in carouselMedias goes to MediaComponent with the
 * view model's mediasType.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.runtime.Composable

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel

@Composable
internal fun MediaCarouselItem(viewModel: IVehicleMediasCarouselViewModel, index: Int) =
	MediaComponent(
		media = viewModel.carouselMedias[index],
		type = viewModel.mediasType
	)
