/*
 * Holds one media card's string resources. When the card is picked, it records a tag event and
 * opens the given URL in a bottom-sheet web view. The four fields are resource ids, not text,
 * while select takes an already resolved URL string.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel

class VehicleMediaCardViewModel(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
): BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleMediaCardViewModel {
    /**
     * These are only defaults: content and link start on the title resource until a caller assigns
     * real ones, as the carousel does.
     */
    override var mediaType: MutableState<Int> = mutableIntStateOf(R.string.vehicle_equipment_medias_article)
    override var mediaTitle: MutableState<Int> = mutableIntStateOf(R.string.vehicle_equipment_medias_title)
    override var mediaContent: MutableState<Int> = mutableIntStateOf(R.string.vehicle_equipment_medias_title)
    override var mediaUrlLink: MutableState<Int> = mutableIntStateOf(R.string.vehicle_equipment_medias_title)

    override fun onInitialize() {
        super.onInitialize()

        // Sets the flag once; later calls return early.
        if (isInitialized().get()) {
            return
        }

        isInitialized().set(true)
    }

    /**
     * The tag event carries the source under "source" and is sent before the web view sheet opens;
     * closeParentModal = false asks the sheet to leave an open parent modal in place.
     */
    override fun select(url: String, source: String) {

        Bundle().apply {
            putString("source", source)
            // Qualified because inside apply, this is the Bundle; the call reaches the view
            // model's tagAction with the bundle as its argument.
            this@VehicleMediaCardViewModel.tagAction(R.string.tag_button_media_select, this)
        }

        navigationPopupService.openBottomSheetWebViewPopupIn(url, closeParentModal = false)
    }

}
