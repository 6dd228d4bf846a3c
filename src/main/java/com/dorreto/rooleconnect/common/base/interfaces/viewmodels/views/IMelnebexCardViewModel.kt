/*
 * Contract for the eco-driving card. It exposes the score, percentage, date, CTA wording and the
 * activation and no-trip flags for binding. initForTrips fills these from a list of trips, and two
 * navigation actions open the next screens.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.view.View
import androidx.databinding.ObservableField
import com.melnebex.drivekit.databaseutils.entity.Trip
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/**
 * Interface representing the view model for a DriveKit card displaying eco-driving information.
 */
interface IMelnebexCardViewModel : IBaseViewModel {


    /**
     * Holds a string resource id and is declared var, unlike the value fields below it.
     */
    var ecoDrivingPercentageStringId: ObservableField<Int>

    val ecoDrivingPercentage: ObservableField<Double>

    val ecoDrivingScore: ObservableField<String?>

    val ecoDrivingDate: ObservableField<String?>

    val wordingCTA : ObservableField<String>

    val isEcoDrivingActivated: ObservableField<Boolean>

    val isNoTrip : ObservableField<Boolean>

    fun initForTrips(trips: ArrayList<Trip>)

    fun navigateToAction (view: View)

    fun navigateDriveScreen(view: View)
}
