/*
 * Backs a home-screen driving card that shows the eco-driving score of one month and how much it
 * changed from the month before. onInitialize sets whether eco-driving is active, and only on the
 * first call it subscribes to the trip repository's flow and loads the cached trips; both paths
 * end in initForTrips. initForTrips checks on the IO dispatcher that driving analysis is enabled,
 * then fills the observable fields on the main dispatcher. The two click handlers log a tag and
 * then switch to the driving tab or open the eco-driving onboarding popup, depending on
 * isEcoDrivingActivated.
 */
package com.dorreto.rooleconnect.common.viewmodels.driving.views

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField

import com.melnebex.drivekit.databaseutils.entity.Trip
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.events.TripsSelectWeekEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScore
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.toStringDouble1fWithPoint
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MelnebexCardViewModel constructor(
    private val navigationService: INavigationService,
    private val navigationPopupService: INavigationPopupService,
    private val messageService: MessageService,
    private val tripRepository: ITripRepository,
    private val sessionService: ISessionService,
    private val pairingBeaconService: IPairingBeaconService,
    private val tagService: ITagService
) : BaseViewModel(), IMelnebexCardViewModel {

    /**
     * String resource for the percentage header; it is set here and not changed anywhere in this
     * class.
     */
    override var ecoDrivingPercentageStringId: ObservableField<Int> = ObservableField(R.string.trips_week_header_percent)
    /**
     * Percentage change of the shown month's score against the month before, and 0.0 when that
     * month has no trips.
     */
    override val ecoDrivingPercentage = ObservableField<Double>(0.0)
    override val ecoDrivingScore = ObservableField<String?>()
    override val ecoDrivingDate = ObservableField<String?>()
    override val wordingCTA = ObservableField<String>()
    /**
     * Starts true, so the card shows its empty state until initForTrips finds trips for the month.
     */
    override val isNoTrip = ObservableField(true)
    /**
     * Starts false, which keeps the non-null assertion in navigateToAction from failing before
     * onInitialize has set it.
     */
    override val isEcoDrivingActivated = ObservableField(false)

    /**
     * Week index passed on to the driving screen; 0 means no week-selection event is published.
     */
    private var weekPosition = 0

    private fun executeNavigateDriveScreen() {
        // Open melnebex page
        navigationService.mainSelector?.onSelected(1)
        // Publishing only for a nonzero position leaves the driving screen on its default week.
        if (weekPosition != 0) {
            messageService.publish(TripsSelectWeekEvent(weekPosition))
        }
    }

    override fun navigateDriveScreen(v: View) {
        tagService.tagAction(R.string.tag_view_home_driving_card)
        executeNavigateDriveScreen()
    }


    /**
     * The CTA wording is sent with the tag, so the log records which label the user tapped.
     */
    override fun navigateToAction(v: View) {
        val params = Bundle()
        params.putString("wording_cta", wordingCTA.get())
        tagService.tagAction(R.string.tag_view_home_driving_cta, params)
        // Active eco-driving goes straight to the driving tab; otherwise the user is sent to
        // onboarding.
        if (isEcoDrivingActivated.get()!!) {
            executeNavigateDriveScreen()
        } else {
            openDrivingTunnel()
        }
    }

    override fun initForTrips(trips: ArrayList<Trip>) {
        DorretoLogger.log("DorretoLog Home initTrips", "DorretoLog Home initTrips")
        CoroutineScope(Dispatchers.IO).launch {
            if (sessionService.isDrivingAnalysisEnabled()) {
                CoroutineScope(Dispatchers.Main).launch {
                    when (trips.isNotEmpty()) {
                        true -> {
                            // A null month count becomes 0, which makes monthPosition negative.
                            val nbMonths = tripRepository.getNbMonth().get() ?: 0
                            val startCalendar = Calendar.getInstance()
                            val tripCalendar = Calendar.getInstance()

                            // The first trip in the list picks the month that is shown; a missing
                            // start date falls back to the current time.
                            tripCalendar.time = trips.first().startDate ?: Calendar.getInstance().time
                            // Number of whole calendar months from the trip's month to now. For
                            // example, month index 1 now and month index 10 one year earlier give
                            // 1 - 10 + 12 = 3.
                            val monthsDiff =
                                startCalendar.get(Calendar.MONTH) - tripCalendar.get(Calendar.MONTH) +
                                        (startCalendar.get(Calendar.YEAR) - tripCalendar.get(Calendar.YEAR)) * 12
                            // Turns the month gap into an index counted from the oldest month,
                            // where nbMonths - 1 is the current month. With nbMonths 12 and a gap
                            // of 3 this gives 8.
                            val monthPosition = nbMonths.minus(1).minus(monthsDiff)
                            ecoDrivingDate.set("Mois de ${getMyMonthCompleteInString(tripCalendar)}")
                            val currentTrips = trips.getTripsForMonth(monthPosition, nbMonths)
                            when (currentTrips.isNotEmpty()) {
                                true -> {
                                    isNoTrip.set(false)
                                    val currentEcoScore = currentTrips.getEcoDrivingScore()

                                    val previousTrips = trips.getTripsForMonth(monthPosition - 1, nbMonths)
                                    if (previousTrips.isNotEmpty()) {
                                        // Relative change in percent. For example, 7.5 now against
                                        // 6.0 before gives (7.5 - 6.0) / 6.0 * 100 = 25.0. A
                                        // previous score of 0.0 yields Infinity or NaN under
                                        // Double division.
                                        val percentEvo =
                                            (currentEcoScore - previousTrips.getEcoDrivingScore()) / previousTrips.getEcoDrivingScore() * 100
                                        ecoDrivingPercentage.set(percentEvo)
                                    } else {
                                        ecoDrivingPercentage.set(0.0)
                                    }

                                    ecoDrivingScore.set(currentEcoScore.toStringDouble1fWithPoint())
                                }
                                false -> {
                                    isNoTrip.set(true)
                                }
                            }
                        }
                        false -> {
                            isNoTrip.set(true)
                        }
                    }
                }
            } else {
                isNoTrip.set(true)
            }
        }
    }

    /**
     * Called on every initialization, so the activation flag is refreshed each time.
     */
    override fun onInitialize() {
        super.onInitialize()
        CoroutineScope(Dispatchers.Main).launch {
            isEcoDrivingActivated.set(!pairingBeaconService.needAttention())
        }

        // Without this guard each call would add another collector, and every trip emission would
        // run initForTrips once for each collector.
        if (isInitialized().get()) return
        CoroutineScope(Dispatchers.Main).launch {
            tripRepository.myTripsFlow.collect {
                when (it) {
                    is FlowUiState.Success -> {
                        initForTrips(it.value)
                    }

                    is FlowUiState.Error, FlowUiState.Loading -> {

                    }
                }
            }
        }

        // Loads the repository's current trips at once, before the flow emits anything; myTrips
        // must really be an ArrayList or the cast throws.
        initForTrips(tripRepository.myTrips as ArrayList<Trip>)
        isInitialized().set(true)
    }

    /*
    * Navigation
    * */
    private fun openDrivingTunnel() {
        // Records the onboarding view with its source before the popup opens.
        CoroutineScope(Dispatchers.Main).launch {
            tagService.tagView(
                R.string.tag_view_driving_onboarding,
                bundleOf("source" to "cta_home")
            )
            navigationPopupService.openDrivingOnboardingPopup(TutoType.Ecodriving)
        }
    }
}
