/*
 * Backs a services screen that shows three tutorial cards, each paired with an observable
 * visibility flag and an action that opens it. All cards start visible. On the first
 * initialization, a coroutine replaces each flag with the matching feature switch read from the
 * session service and then marks the view model as initialized. The service book and glove box
 * actions tag the view before opening a popup through the popup service, while the Balise card
 * navigates straight from the main tab. Closing returns to the menu.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.CardTutoViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServicesViewModel : BaseAppViewModel, IServicesViewModel {

    /**
     * All four injected services go straight to the base class, which provides the
     * navigationService, sessionService, navigationPopupService and tagView used below.
     */
    @Inject
    constructor(
        navigationService: INavigationService,
        tagService: ITagService,
        navigationPopupService: INavigationPopupService,
        sessionService: ISessionService
    )
            : super(sessionService, navigationService, tagService, navigationPopupService)

    /**
     * Each card model pairs a title string resource with a content string resource, both wrapped
     * in observable fields so a layout can bind to them.
     */
    override var baliseTutoViewModel: ObservableField<ICardTutoViewModel> = ObservableField(
        CardTutoViewModel(
            ObservableField(R.string.balise_rx_tuto_services_title), ObservableField(
                R.string.balise_rx_tuto_content
            )
        )
    )
    override var serviceBookTutoViewModel: ObservableField<ICardTutoViewModel> = ObservableField(
        CardTutoViewModel(
            ObservableField(R.string.service_book_tuto_services_title), ObservableField(
                R.string.service_book_tuto_content
            )
        )
    )
    override var gloveBoxTutoViewModel: ObservableField<ICardTutoViewModel> = ObservableField(
        CardTutoViewModel(
            ObservableField(R.string.glove_box_tuto_services_title), ObservableField(
                R.string.glove_box_tuto_content
            )
        )
    )
    /**
     * All three flags stay true until initializeServices overwrites them from the session.
     */
    override var baliseTutoVisibility: ObservableField<Boolean> = ObservableField(true)
    override var serviceBookTutoVisibility: ObservableField<Boolean> = ObservableField(true)
    override var gloveBoxTutoVisibility: ObservableField<Boolean> = ObservableField(true)

    override fun close() {
        navigationService.navigateToMenu()
    }

    /**
     * Name: openBaliseRxTuto
     * Description Open Balise RX Connect fragment
     *
     */
    override fun openBaliseRxTuto() {
        navigationService.navigateFromMainTabToBaliseRxConnect()
    }

    /**
     * Name: openServiceBookTuto
     * Description Tag the view and open the Service Book tutorial
     *
     */
    override fun openServiceBookTuto() {
        tagView(R.string.tag_view_service_book_onboarding)
        navigationPopupService.openVehicleTuto()
    }

    /**
     * Name: openGloveBoxTuto
     * Description Tag the view and open the Glove Box tutorial
     *
     */
    override fun openGloveBoxTuto() {
        tagView(R.string.tag_view_glove_box_onboarding)
        navigationPopupService.openGloveBoxTuto()
    }

    /**
     * The base initialization runs first, and the session lookup then runs only while
     * isInitialized is still false.
     */
    override fun onInitialize() {
        super<BaseAppViewModel>.onInitialize()

        if (!isInitialized.get()) {
            initializeServices()
        }
    }

    /**
     * Name: initializeServices
     * Description Define the tutorial visibilities from the session during initialization
     *
     */
    private fun initializeServices() {
        viewModelScope.launch {
            // This launch uses a separate IO scope rather than a child of viewModelScope, so the
            // outer coroutine does not wait for it to finish.
            CoroutineScope(Dispatchers.IO).launch {
                // ObservableField.set notifies bound views, here from an IO thread; for example,
                // isGloveBoxEnabled() returning false hides the glove box card.
                baliseTutoVisibility.set(sessionService.isDrivingAnalysisEnabled())
                serviceBookTutoVisibility.set(sessionService.isMyVehiculeEnabled())
                gloveBoxTutoVisibility.set(sessionService.isGloveBoxEnabled())
            }

            // This marks initialization as done, so later onInitialize calls skip
            // initializeServices; it can run before the three flags above are updated.
            isInitialized.set(true)
        }
    }
}
