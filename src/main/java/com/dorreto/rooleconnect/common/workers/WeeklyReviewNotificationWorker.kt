/*
 * Receives system broadcasts and, only when the broadcast is the boot-completed action, asks the
 * cached trips through an asynchronous listener, returning early when that list is empty.
 */
package com.dorreto.rooleconnect.common.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melnebex.drivekit.databaseutils.entity.Trip
import com.melnebex.drivekit.driverdata.trip.TripsQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsSyncStatus
import com.dorreto.rooleconnect.common.services.MelneBexService
import com.dorreto.rooleconnect.common.services.NotificationService
import com.dorreto.rooleconnect.common.services.TaskService

class WeeklyReviewNotificationWorker : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Each broadcast builds fresh service instances, so nothing is kept between calls.
        val notificationService = NotificationService()
        val taskService = TaskService()
        val melneBexService = MelneBexService()

        // Any other intent action skips the trip query; this branch runs only if the receiver is
        // registered for the boot broadcast.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            melneBexService.getTripsInCache(object : TripsQueryListener {
                override fun onResponse(status: TripsSyncStatus, trips: List<Trip>) {
                    if (trips.isEmpty()) {
                        //We have no trips to review
                        return
                    }
                }

            })
        }
    }
}
