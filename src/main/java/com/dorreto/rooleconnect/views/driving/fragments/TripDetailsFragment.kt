package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.utils.IoC
import com.melnebex.drivekit.databaseutils.entity.Trip
import com.melnebex.drivekit.driverdata.trip.TripDeleteQueryListener
import com.melnebex.drivekit.driverdata.trip.TripQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsSyncStatus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One trip (argument itinId) from the driving SDK: places, date, distance, duration, scores and
 * consumption; its help message; deleting it removes it from the SDK, reloads the trips and goes back.
 */
class TripDetailsFragment : Fragment(R.layout.driving_fragment_trip_details) {
    private val melneBexService: IMelneBexService by IoC
    private val tripRepository: ITripRepository by IoC
    private val sessionService: ISessionService by IoC
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()
    /**
     * SDK answers are posted to the main thread before they touch views or navigation, whatever
     * thread they arrive on.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * A missing itinId becomes an empty string, which is passed to the SDK as is.
     */
    private val itinId: String get() = requireArguments().getString("itinId").orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.trip_details_back)!!.setOnClickListener { findNavController().popBackStack() }
        // A null contract, vehicle or fuel is not in HYBRID_FUELS, so the hybrid note stays off.
        view.findViewById<View>(R.id.trip_details_help)!!.setOnClickListener {
            navigationService.navigateFromDetailsTripToImageMessage(
                R.string.driving_trip_help_title, R.string.driving_trip_help_message, R.drawable.driving_trip_help,
                sessionService.currentContract?.vehicle?.fuel in HYBRID_FUELS
            )
        }
        view.findViewById<View>(R.id.trip_details_delete)!!.setOnClickListener { delete() }
        melneBexService.getUserTrip(itinId, object : TripQueryListener {
            override fun onResponse(status: TripsSyncStatus, trip: Trip?) {
                // The answer may come after the view is destroyed; show then returns early.
                main.post { show(trip) }
            }
        })
    }

    private fun show(trip: Trip?) {
        val root = view ?: return
        val text = root.findViewById<TextView>(R.id.trip_details_text)!!
        // When the trip is not found, the delete button is hidden, since there is nothing to
        // delete.
        if (trip == null) {
            text.setText(R.string.driving_trip_not_found)
            root.findViewById<View>(R.id.trip_details_delete)!!.visibility = View.GONE
            return
        }
        root.findViewById<TextView>(R.id.trip_details_title)!!.text =
            getString(R.string.driving_trip_places, trip.departureCity.orEmpty(), trip.arrivalCity.orEmpty())
        text.text = getString(
            R.string.driving_trip_details,
            trip.startDate?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(it) } ?: "",
            String.format(Locale.US, "%.1f", trip.distance),
            (trip.duration / 60).toInt(),
            trip.ecoDrivingScore?.let { String.format(Locale.US, "%.1f", it) } ?: "-",
            trip.safetyScore?.let { String.format(Locale.US, "%.1f", it) } ?: "-",
            trip.fuelConsumption?.let { String.format(Locale.US, "%.1f", it) } ?: "-"
        )
    }

    private fun delete() {
        melneBexService.suppressUserTrip(itinId, object : TripDeleteQueryListener {
            override fun onResponse(status: Boolean) {
                main.post {
                    if (status) {
                        tripRepository.getUserTrips()
                        // Going back is skipped when the view is already gone, since
                        // findNavController could then fail.
                        if (view != null) findNavController().popBackStack()
                    } else {
                        // On failure the screen stays open, with the error in place of the
                        // details.
                        view?.findViewById<TextView>(R.id.trip_details_text)?.setText(R.string.driving_trip_delete_error)
                    }
                }
            }
        })
    }

    companion object {
        /** Fuel codes of the hybrid vehicles, whose thermal engine may not run the whole trip. */
        val HYBRID_FUELS = setOf("EH", "EE", "FH")
    }
}
