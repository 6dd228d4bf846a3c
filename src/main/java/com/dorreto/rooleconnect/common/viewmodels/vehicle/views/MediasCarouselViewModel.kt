package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel
import com.dorreto.rooleconnect.mocks.VehiclesRepoMock

/**
 * The media carousel of the previews, on preview data: its title and no cards (the app's carousel
 * is [VehicleMediasCarouselViewModel]).
 */
class MediasCarouselViewModel(val vehiclesRepo: VehiclesRepoMock) : IVehicleMediasCarouselViewModel {
    /**
     * Stays empty: the preview shows the title with no cards.
     */
    override val carouselMedias: MutableList<IVehicleMediaCardViewModel> = mutableListOf()
    override var mediasType = MediasType.SohReport
    override val carouselTitle = mutableStateOf(R.string.vehicle_equipment_medias_title)
}
