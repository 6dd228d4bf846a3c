/*
 * Fills a list of media card view models according to mediasType, which must be set before
 * onInitialize runs. Each call clears the list and rebuilds it, since unlike the card view model
 * there is no early return on isInitialized. TiresReports yields four cards, SohReport two, and
 * Quiz leaves the list empty. Every card is built with this view model's own services, and its
 * string resources are set right after construction.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel

import javax.inject.Inject

class VehicleMediasCarouselViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
): BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleMediasCarouselViewModel {

    /**
     * A plain list, not Compose state, so adding or removing cards is not observed on its own;
     * readers see whatever onInitialize last built.
     */
    override val carouselMedias: MutableList<IVehicleMediaCardViewModel> = mutableListOf()

    /**
     * Read only in onInitialize, so changing it has no effect until the next call.
     */
    override var mediasType: MediasType = MediasType.TiresReports

    override val carouselTitle: MutableState<Int> = mutableStateOf(R.string.vehicle_equipment_medias_title)

    override fun onInitialize() {
        super.onInitialize()
        // Clearing first keeps repeated initialisation from appending duplicate cards.
        carouselMedias.clear()
        // Used as an expression through also, so the when must cover every MediasType entry. A new
        // entry will not compile until it gets a branch here.
        when(mediasType) {
            MediasType.TiresReports -> loadTiresReports()
            MediasType.SohReport -> loadTheSohReport()
            MediasType.Quiz -> Unit
        }.also {
            // Set after loading, including for Quiz where nothing is added.
            isInitialized().set(true)
        }
    }

    private fun loadTheSohReport() {

        carouselMedias.add(
            VehicleMediaCardViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                mediaType.value = R.string.vehicle_equipment_medias_article
                mediaTitle.value = R.string.vehicle_equipment_media_title5
                mediaContent.value = R.string.vehicle_equipment_media_content5
                mediaUrlLink.value = R.string.vehicle_equipment_media_url5
            }
        )

        carouselMedias.add(
            VehicleMediaCardViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                mediaType.value = R.string.vehicle_equipment_medias_article
                mediaTitle.value = R.string.vehicle_equipment_media_title6
                mediaContent.value = R.string.vehicle_equipment_media_content6
                mediaUrlLink.value = R.string.vehicle_equipment_media_url6
            }
        )

    }

    /**
     * Four cards in fixed order: the first three are articles, and the last, using the resources
     * numbered 4, is a video.
     */
    private fun loadTiresReports() {

        carouselMedias.add(
            VehicleMediaCardViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                mediaType.value = R.string.vehicle_equipment_medias_article
                mediaTitle.value = R.string.vehicle_equipment_media_title1
                mediaContent.value = R.string.vehicle_equipment_media_content1
                mediaUrlLink.value = R.string.vehicle_equipment_media_url1
            }
        )

        carouselMedias.add(
            VehicleMediaCardViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                mediaType.value = R.string.vehicle_equipment_medias_article
                mediaTitle.value = R.string.vehicle_equipment_media_title2
                mediaContent.value = R.string.vehicle_equipment_media_content2
                mediaUrlLink.value = R.string.vehicle_equipment_media_url2
            }
        )

        carouselMedias.add(
            VehicleMediaCardViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                mediaType.value = R.string.vehicle_equipment_medias_article
                mediaTitle.value = R.string.vehicle_equipment_media_title3
                mediaContent.value = R.string.vehicle_equipment_media_content3
                mediaUrlLink.value = R.string.vehicle_equipment_media_url3
            }
        )

        carouselMedias.add(
            VehicleMediaCardViewModel(sessionService, navigationService, tagService, navigationPopupService).apply {
                // The only video entry; every other card keeps the article type.
                mediaType.value = R.string.vehicle_equipment_medias_video
                mediaTitle.value = R.string.vehicle_equipment_media_title4
                mediaContent.value = R.string.vehicle_equipment_media_content4
                mediaUrlLink.value = R.string.vehicle_equipment_media_url4
            }
        )
    }
}
