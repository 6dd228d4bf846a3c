package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MediasType

/**
 * A carousel of media cards (articles, videos) under a title, for one kind of report.
 */
interface IVehicleMediasCarouselViewModel {
    /**
     * A plain MutableList, not snapshot state, so changing it does not by itself recompose the
     * carousel.
     */
    val carouselMedias: MutableList<IVehicleMediaCardViewModel>
    var mediasType: MediasType
    val carouselTitle: MutableState<Int>
}
