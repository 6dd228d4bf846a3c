/*
 * Header view model for the service book screen, showing the vehicle model, logo, registration and
 * mileage observables supplied by the caller. It also exposes a haveReport flag taken from
 * maintenanceBookService.haveNewTireReport. That flag is read once at construction and re-read
 * only when haveReport() is called, so callers must invoke it to refresh the flag. Tapping the
 * header tags the action and navigates to the vehicle information screen.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.databinding.ObservableField

import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel

class ServiceBookKmHeaderViewModel(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val maintenanceBookService: IMaintenanceBookService,
    override var model: ObservableField<String>,
    override val logoUri: ObservableField<GlideUrl>,
    override var immatriculation: ObservableField<String>,
    override var kilometer: ObservableField<Int>
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IServiceBookKmHeaderViewModel {

    override var haveReport: ObservableField<Boolean> = ObservableField(maintenanceBookService.haveNewTireReport())

    override fun onHeaderClicked() {
        tagAction(R.string.tag_view_vehicle_consult)
        navigationService.navigateFromServiceBookToVehicleInformations()

    }

    override fun onInitialize() {
        super.onInitialize()

        isInitialized().get()
    }

    /**
     * Shares its name with the property; this function form queries the service again and
     * publishes the new value to bound views.
     */
    override fun haveReport() {
        haveReport.set(maintenanceBookService.haveNewTireReport())
    }
}
