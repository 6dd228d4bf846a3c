/*
 * Backs a garage info screen with the dealership from the user's contract. On initialisation it
 * fetches a contract off the main thread, then, on the main thread, fills observable fields for
 * name, brand, address, phone, logo and contact visibility and builds the appointment button. The
 * call and map actions read the session's contract again when they run, rather than reusing the
 * contract that filled the fields. The appointment button's click handler tags the action with the
 * dealership's appointment method and then asks the deals service to take an appointment.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import android.os.Bundle
import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AppointmentMethod
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GarageInfoViewModel(
    private val contractsRepository: IContractsRepository,
    private val dealService: IDealsService,
    private val navigationService: INavigationService,
    private val navigationPopupService: INavigationPopupService,
    private val tagService: ITagService,
    private val sessionService: ISessionService
) : BaseViewModel(), IGarageInfoViewModel {
    override val name: ObservableField<String> = ObservableField()
    override val brand: ObservableField<String> = ObservableField()
    override val address: ObservableField<String> = ObservableField()
    override val phone: ObservableField<String> = ObservableField()
    /**
     * Starts true and stays true if initGarageInfo returns early for a missing contract or
     * dealership; otherwise it is set from whether the phone number is non-empty.
     */
    override val isPhoneVisible: ObservableField<Boolean> = ObservableField(true)
    /**
     * Has the same default as isPhoneVisible. Once a dealership is found, it is true only when
     * deals auto is enabled and the dealership has the contact route its appointment method needs.
     */
    override val contactVisible: ObservableField<Boolean> = ObservableField(true)
    override val logoUri: ObservableField<GlideUrl> = ObservableField()
    /**
     * Stays unset until initialisation finds a dealership.
     */
    override val hasLogo: ObservableField<Boolean> = ObservableField()
    override val appointmentButtonViewModel: ObservableField<IDorretoButtonViewModel> = ObservableField()

    override fun openEditGarage() {
        navigationPopupService.openChangeGarage()
    }

    /**
     * Does nothing if the session holds no contract, the contract has no dealership, or the phone
     * number is null; there is no database fallback here.
     */
    override fun callDealership() {
        sessionService.getCurrentContract()?.dealership?.let { dealership ->
            if (dealership.phoneNumber != null) {
                navigationService.callPhone(dealership.phoneNumber!!)
            }
        }
    }

    /**
     * Uses the same guard as callDealership, applied to the address instead of the phone number.
     */
    override fun openDealershipInMap() {
        sessionService.getCurrentContract()?.dealership?.let { dealership ->
            if (dealership.address != null) { navigationService.openAdresseGps(dealership.address!!) }
        }
    }

    override fun onInitialize() {
        super.onInitialize()

        // The contract lookup runs on the IO dispatcher because its fallback reads the database;
        // the fields are then set from a Main coroutine so bound views update on the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            val currentContract = sessionService.getCurrentContract()
                ?: contractsRepository.getContractFromDatabase()
            CoroutineScope(Dispatchers.Main).launch {
                initGarageInfo(currentContract)
            }
        }
    }

    private suspend fun initGarageInfo(contract: Contract?) {

        // Returning here keeps every field at its declared default and leaves
        // appointmentButtonViewModel unset.
        if (contract == null || contract.dealership == null) return

        // Example: a DIGITALISED dealership with an appointment URL but no phone shows contact
        // when deals auto is enabled. Any other method, including SEMIDIGITALISED or null, needs a
        // phone number instead.
        when (contract.dealership?.appointmentMethod) {
            AppointmentMethod.DIGITALISED.appointmentMethod,
            AppointmentMethod.DIGITALISEDENRICHED.appointmentMethod -> {
                contactVisible.set(sessionService.isDealsAutoEnabled() && contract.dealership?.appointmentUrl != null)
            }
            else -> {
                contactVisible.set(sessionService.isDealsAutoEnabled() && contract.dealership?.phoneNumber != null)
            }
        }


        val dealerShip = contract.dealership

        name.set(dealerShip?.groupName)
        brand.set(dealerShip?.name)
        address.set(dealerShip?.address)
        phone.set(dealerShip?.phoneNumber)

        // Unlike the contact check, this treats an empty string as no phone, so an empty number
        // hides the phone while contact can stay visible.
        isPhoneVisible.set(!dealerShip?.phoneNumber.isNullOrEmpty())

        hasLogo.set(dealerShip?.logo != null)
        // The logo URL is wrapped in a GlideUrl so the image request carries an extra header; when
        // there is no logo, logoUri is not set here.
        if (hasLogo.get() == true) {
            logoUri.set(
                GlideUrl(
                    dealerShip?.logo,
                    LazyHeaders.Builder()
                        .addHeader("dorreto-app-version", "5.7.1")
                        .build()
                )
            )
        }

        appointmentButtonViewModel.set(
            DorretoButtonViewModel(
                ObservableField(R.string.auto_deal_appointment_button),
                ObservableField(R.color.color_neutral_900),
                ObservableField(R.drawable.dorreto_default_yellow_enabling_button)
            ) {
                // Runs on each click rather than at init, so the tag reflects the session's
                // contract at that moment.
                val bundle = Bundle()
                bundle.putString("from", "garage")
                val currentContract = sessionService.getCurrentContract()
                // Maps the appointment method to a tag code: SEMIDIGITALISED gives "1",
                // DIGITALISED "2", DIGITALISEDENRICHED "3", and anything else or no contract "0".
                val type =
                    when (currentContract?.dealership?.appointmentMethod) {
                        AppointmentMethod.SEMIDIGITALISED.appointmentMethod -> "1"
                        AppointmentMethod.DIGITALISED.appointmentMethod -> "2"
                        AppointmentMethod.DIGITALISEDENRICHED.appointmentMethod -> "3"
                        else -> "0"
                    }
                bundle.putString("type", type)
                tagService.tagAction(R.string.tag_button_garage_appointment, bundle)
                // Uses the contract captured at init when the session holds none at click time,
                // as when the button was built from the database fallback.
                dealService.takeAppointment(currentContract ?: contract)
            }
        )
    }
}
