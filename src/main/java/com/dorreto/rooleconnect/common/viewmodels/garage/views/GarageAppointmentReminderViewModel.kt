/*
 * Backs a garage appointment reminder popup. It copies the current contract's dealership details
 * into observable fields, builds an appointment button and a garage button, and keeps a list of
 * the active auto deals as icon cards. onInitialize runs its setup once per instance. It loads the
 * deals right away and reloads them on every emission of the repository's deals flow. The
 * appointment button tags the tap with a bundle describing the dealership's appointment method,
 * then asks dealsService to take an appointment for the current contract.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageAppointmentReminderViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AppointmentMethod
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.viewmodels.application.views.CardIconViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GarageAppointmentReminderViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val dealsService: IDealsService,
    private val dealsRepository: IDealRepository
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IGarageAppointmentReminderViewModel {

    override val hasLogo: ObservableField<Boolean?> = ObservableField()
    override val logoUri: ObservableField<GlideUrl?> = ObservableField()
    override val activeDeals: ObservableArrayList<ICardIconViewModel> = ObservableArrayList()
    /**
     * These start as "loaded, not empty" and are reset by each loadDeals call.
     */
    override val dealsLoaded: ObservableField<Boolean?> = ObservableField(true)
    override val isNoDeals: ObservableField<Boolean?> = ObservableField(false)
    override val group: ObservableField<String?> = ObservableField()
    override val garageName: ObservableField<String?> = ObservableField()
    override val garageAddress: ObservableField<String?> = ObservableField()
    override val phone: ObservableField<String?> = ObservableField()
    override val appointmentButtonViewModel: ObservableField<IDorretoButtonViewModel?> = ObservableField()
    override val garageButtonViewModel: ObservableField<IDorretoButtonViewModel?> = ObservableField()

    override fun onInitialize() {
        super.onInitialize()
        // The !! throws if the initialized flag holds null. Once it is true, the dealership copy,
        // the deal loading, the flow collection and the button setup are all skipped.
        if (isInitialized().get()!!) return

        // Without a contract or dealership, the logo and the text fields keep their previous
        // values, which are null on a fresh instance.
        val dealership = sessionService.getCurrentContract()?.dealership

        if (dealership != null) {
            hasLogo.set(dealership.logo != null)
            if (dealership.logo != null)
                logoUri.set(GlideUrl(dealership.logo, LazyHeaders.Builder()
                    .addHeader("dorreto-app-version", "5.7.1")
                    .build()))

            group.set(dealership.groupName)
            garageName.set(dealership.name)
            garageAddress.set(dealership.address)
            phone.set(dealership.phoneNumber)
        }

        loadDeals()
        // Reload the deals each time the repository emits a new state
        viewModelScope.launch {
            // When dealsAutoFlow is null, the safe call skips collection and only the first
            // loadDeals call runs. Collection lives in viewModelScope, so it stops when the view
            // model is cleared.
            dealsRepository.dealsAutoFlow?.collect {
                loadDeals()
            }
        }

        // The method is read again from the session when the button is tapped, not when it is
        // built.
        appointmentButtonViewModel.set(
            DorretoButtonViewModel(
                ObservableField(R.string.dealership_appointment_modal_button_appointment),
                ObservableField(R.color.color_neutral_900),
                ObservableField(R.drawable.dorreto_default_yellow_enabling_button),
                action = {
                    val bundle = Bundle()
                      bundle.putString("from", "Usegooddeal")


                    val appointmentMethod =
                        sessionService.getCurrentContract()?.dealership?.appointmentMethod
                    bundle.putString(
                        "type",
                        when (appointmentMethod) {
                            // The dealership's appointmentMethod string is mapped to the "type"
                            // tag value by comparing it against each enum's appointmentMethod. For
                            // example, a value equal to DIGITALISED.appointmentMethod gives "2",
                            // while null or an unmatched string gives "0".
                            AppointmentMethod.SEMIDIGITALISED.appointmentMethod -> "1"
                            AppointmentMethod.DIGITALISED.appointmentMethod -> "2"
                            AppointmentMethod.DIGITALISEDENRICHED.appointmentMethod -> "3"
                            else -> "0"
                        }
                    )
                    tagService.tagAction(R.string.tag_button_garage_appointment, bundle)



                    dealsService.takeAppointment(
                        sessionService.getCurrentContract()!!
                    )

                }
            )
        )

        // The dialog is closed before the main tab is switched. When mainSelector is null, only
        // the close happens.
        garageButtonViewModel.set(
            DorretoButtonViewModel(
                ObservableField(R.string.dealership_appointment_modal_button_garage),
                ObservableField(R.color.color_neutral_900),
                ObservableField(R.drawable.dorreto_default_black_border_button),
                action = {
                    navigationPopupService.closeOpenedDialog()
                    // Switch the main navigation to the tab at index 3
                    navigationService.mainSelector?.onSelected(3)
                }
            )
        )

        isInitialized().set(true)
    }

    /**
     * Rebuilds activeDeals from dealsService. Only deals whose status equals ACTIVE's dealStatus
     * are kept, and a null result from getMyDealsAuto adds nothing. Because the list is cleared
     * first, repeated flow emissions do not duplicate cards.
     */
    fun loadDeals() {
        dealsLoaded.set(false)
        isNoDeals.set(false)
        activeDeals.clear()
        dealsService.getMyDealsAuto()
            ?.filter { deal -> deal.status == AutoDealStatus.ACTIVE.dealStatus }
            ?.forEach { autoDeal ->
                viewModelScope.launch {
                    activeDeals.add(CardIconViewModel().apply {
                        icon.set(R.drawable.deal_ic)
                        // The card text is the title and subtitle joined by one space. For
                        // example, title "Oil" and subtitle "change" give "Oil change".
                        content.set("${autoDeal.title} ${autoDeal.subTitle}")
                    })
                }
            }

        dealsLoaded.set(true)
        // isNoDeals becomes true only when no active deal was added, for instance when every deal
        // has another status or the service returned null.
        if (activeDeals.isEmpty())
            isNoDeals.set(true)
    }

}
