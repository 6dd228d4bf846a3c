/*
 * Backs the garage card for the current contract: dealership name, auto-deal eligibility, deal
 * count, a title resource picked from that count, and an appointment button. initGarageCard fills
 * these from the session and deals services on the main dispatcher, and reruns on every
 * onInitialize and on each current-contract emission. Deal-flow emissions refresh only the count,
 * and a property callback on the count keeps the title resource in step. onInitialize registers
 * collectors and callback once behind isInitialized, and cleanup removes them and clears the flag
 * so they are registered again next time.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import android.os.Bundle

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageCardViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AppointmentMethod
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GarageCardViewModel(
    private val sessionService: ISessionService,
    private val contractsRepository: IContractsRepository,
    private val dealsService: IDealsService,
    private val dealsRepository: IDealRepository,
    private val tagService: ITagService
) : BaseViewModel(), IGarageCardViewModel {
    override val dealershipName = ObservableField<String?>()
    override val eligibleToAutoDeals = ObservableField(false)
    override val numberOfDeals = ObservableField<Int?>()
    override val numberOfDealsStringId = ObservableField<Int?>()
    override val appointmentButton = ObservableField<IDorretoButtonViewModel>()

    // Collectors started in onInitialize, cancelled in cleanup
    private val observerJobs = mutableListOf<Job>()


    override fun initGarageCard() {
        // Each call launches a new coroutine on the main dispatcher that is not kept in
        // observerJobs, so cleanup does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            eligibleToAutoDeals.set(sessionService.isDealsAutoEnabled())
            // A missing deal list counts as zero, so numberOfDeals is non-null once this runs,
            // which the callback's non-null reads rely on.
            numberOfDeals.set(dealsService.myDealsAuto?.size ?: 0)
            dealershipName.set(sessionService.currentContract?.dealership?.name)
            appointmentButton.set(
                DorretoButtonViewModel(
                    title = ObservableField(R.string.auto_deal_appointment_button),
                    titleColor = ObservableField(R.color.color_neutral_0),
                    background = ObservableField(R.drawable.dorreto_default_black_button),
                    action = {
                        // Tag event
                        val bundle = Bundle().apply {
                            putString(
                                "from",
                                "vehicle"
                            )
                            putString(
                                "type",
                                when (sessionService.currentContract?.dealership?.appointmentMethod) {
                                    AppointmentMethod.SEMIDIGITALISED.appointmentMethod -> "1"
                                    AppointmentMethod.DIGITALISED.appointmentMethod -> "2"
                                    AppointmentMethod.DIGITALISEDENRICHED.appointmentMethod -> "3"
                                    else -> "0"
                                }
                            )
                        }
                        tagService.tagAction(
                            stringKey = R.string.tag_button_garage_appointment,
                            params = bundle
                        )

                        dealsService.takeAppointment(sessionService.currentContract!!)
                    }
                )
            )
        }
    }

    //Observables configuration
    override fun onInitialize() {
        super.onInitialize()

        // Initialise data
        initGarageCard()

        // If already initialised quit
        if (isInitialized().get()) {
            // The refresh above runs before this check, so a repeat onInitialize still reloads the
            // card but adds no second set of collectors or callbacks.
            return
        }

        // Observe contract changes
        observerJobs += CoroutineScope(Dispatchers.Main).launch {
            // The emitted contract is not read; initGarageCard reads the current contract from
            // sessionService instead.
            contractsRepository.getCurrentContractFlow().collect {
                CoroutineScope(Dispatchers.Main).launch {
                    // Refresh the card for the new contract
                    initGarageCard()
                }
            }
        }

        // Observe deals changes
        observerJobs += CoroutineScope(Dispatchers.Main).launch {
            // When dealsAutoFlow is null the safe call skips collecting, so this job ends at once
            // and the count only refreshes through initGarageCard.
            dealsRepository.dealsAutoFlow?.collect {
                // The emitted value is ignored; the count is reread from dealsService.myDealsAuto.
                numberOfDeals.set(dealsService.myDealsAuto?.size ?: 0)
            }
        }


        // Registered after the launch above; launching on Dispatchers.Main posts the body, so when
        // onInitialize runs on the main thread the first count set still reaches this callback.
        numberOfDeals.addOnPropertyChangedCallback(numberOfDealsValueCallBack)
        isInitialized().set(true)
    }

    //Observables cleanup
    override fun cleanup() {
        super.cleanup()
        numberOfDeals.removeOnPropertyChangedCallback(numberOfDealsValueCallBack)
        // Stops the flow collectors; the next onInitialize starts them again.
        observerJobs.forEach { it.cancel() }
        observerJobs.clear()
        isInitialized().set(false)
    }

    /**
     * ObservableField notifies only when the value changes, so the title is recomputed on real
     * count changes: 0 gives the empty title, 1 the single title, 3 the multiple title.
     */
    private val numberOfDealsValueCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            numberOfDealsStringId.set(
                if (numberOfDeals.get()!! > 1) {
                    R.string.garage_card_auto_deals_multiple_title
                } else if (numberOfDeals.get()!! == 1) {
                    R.string.garage_card_auto_deals_single_title
                } else {
                    R.string.garage_card_auto_deals_empty_title
                }
            )
        }
    }
}
