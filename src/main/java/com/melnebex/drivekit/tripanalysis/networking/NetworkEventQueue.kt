/*
 * Collects live share positions during a trip and posts them to the share-position endpoint
 * through Volley. Sharing is active only while sharePositionModes is non-empty. addMode,
 * removeMode and refreshModes build a new mode set and pass it to updateModes, which also
 * recomputes the throttle interval. addPosition receives recorder fixes, filters them by recorder
 * state and interval, appends a SharePosition to positions and usually calls sendPositions. All of
 * this state lives in the singleton and is cleared by reset, which updateModes runs once the mode
 * set becomes empty.
 */
package com.melnebex.drivekit.tripanalysis.networking

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.access.AccessType
import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.networking.HeadersHelper
import com.melnebex.drivekit.networking.PostRequest
import com.melnebex.drivekit.networking.utils.VolleyManager
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig
import com.melnebex.drivekit.tripanalysis.TripUrls
import com.melnebex.drivekit.tripanalysis.entity.Beacon
import com.melnebex.drivekit.tripanalysis.entity.BluetoothDeviceData
import com.melnebex.drivekit.tripanalysis.entity.SharePosition
import com.melnebex.drivekit.tripanalysis.entity.SharePositionResponse
import com.melnebex.drivekit.tripanalysis.entity.TripStatus
import com.melnebex.drivekit.tripanalysis.service.recorder.RecorderStateManager
import com.melnebex.drivekit.tripanalysis.service.recorder.State
import com.melnebex.drivekit.tripanalysis.service.tripsharing.NoOpTripSharingCallback
import com.melnebex.drivekit.tripanalysis.service.tripsharing.TripSharingLinkManager
import unnamed.BatchLoggingCallback
import java.util.Date

internal object NetworkEventQueue {
    /**
     * Grows with each accepted fix. sendPositions posts the whole list, and only reset clears it.
     */
    val positions = ArrayList<SharePosition>()
    var isFirstPosition = true
    /**
     * Smallest interval of the active modes, in the same unit as the timeStamp passed to
     * addPosition. It is null when no mode is active.
     */
    var minInterval: Int? = null
    /**
     * timeStamp of the last accepted fix, read by throttleAllows. It is null until the first fix
     * of a trip is accepted.
     */
    var lastSendTime: Int? = null
    var sharePositionModes = setOf<SharingEvent>()

    fun addMode(sharePositionMode: SharingEvent) {
        if (DriveKitTripAnalysis.isTripRunning() && !sharePositionModes.contains(sharePositionMode)) {
            // Works on a copy so the != check in updateModes compares against the unchanged
            // current set.
            val newModes = sharePositionModes.toMutableSet()
            newModes.add(sharePositionMode)
            updateModes(newModes)
        }
    }

    fun removeMode(sharePositionMode: SharingEvent) {
        if (DriveKitTripAnalysis.isTripRunning() && sharePositionModes.contains(sharePositionMode)) {
            val newModes = sharePositionModes.toMutableSet()
            newModes.remove(sharePositionMode)
            updateModes(newModes)
        }
    }

    @Suppress("DEPRECATION")
    fun addPosition(state: State,
                    gpsDate: Date,
                    closestBeacon: Beacon?,
                    closestBluetoothDevice: BluetoothDeviceData?,
                    timeStamp: Int,
                    accuracy: Int,
                    latitude: Double,
                    longitude: Double) {
        if (DriveKit.isConfigured()) {
            if (sharePositionModes.contains(SharingEvent.TRIP_SHARING)
                    && DriveKitTripAnalysis.isTripRunning()
                    && DriveKitAccess.hasAccess(AccessType.TRIP_SHARING)) {
                TripSharingLinkManager.getCachedTripSharingLink()
            }

            if (sharePositionModes.isNotEmpty()) {
                when (state) {
                    // With minInterval 10 and lastSendTime 100, a RUNNING fix at 105 is dropped
                    // and one at 110 is kept. STOPPING fixes are kept only in crash mode and when
                    // the throttle allows them. SENDING fixes skip the throttle, and fixes in any
                    // other state are dropped.
                    State.RUNNING -> if (!throttleAllows(timeStamp)) return
                    State.STOPPING -> if (!sharePositionModes.contains(SharingEvent.CRASH_DETECTED)
                            || !throttleAllows(timeStamp)) return
                    State.SENDING -> {}
                    else -> return
                }
                // Set before the beacon and Bluetooth check below, so a fix that is stored but not
                // yet sent still restarts the interval.
                lastSendTime = timeStamp
                val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // With a null receiver, registerReceiver only returns the current sticky battery
                // intent and nothing stays registered.
                val batteryStatus: Intent = DriveKit.applicationContext.registerReceiver(null, ifilter)!!
                val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // For example, level 45 on scale 50 gives 90. A value of -1 means the battery
                // extras were missing.
                val percentage = if (level != -1 && scale != -1) {
                    (level.toFloat() / scale.toFloat() * 100.0f).toInt()
                } else -1
                val tripStartMode = RecorderStateManager.startMode.intValue
                // The first accepted fix of a trip is marked START even when the recorder is
                // already SENDING.
                val tripStatus = when {
                    isFirstPosition -> TripStatus.START
                    state == State.SENDING -> TripStatus.FINISHED
                    else -> TripStatus.RUNNING
                }

                val position = SharePosition(
                        accuracy,
                        latitude,
                        longitude,
                        gpsDate,
                        percentage, closestBeacon, closestBluetoothDevice, tripStartMode, timeStamp,
                        tripStatus,
                        RecorderStateManager.tripId
                )
                if (isFirstPosition) {
                    isFirstPosition = false
                }
                positions.add(position)

                // Send right away unless a required beacon or Bluetooth device has not been found yet
                if (!DriveKitTripAnalysis.getConfig().beaconRequired &&
                        !DriveKitTripAnalysis.getConfig().bluetoothDeviceRequired
                        || RecorderStateManager.beaconCounter.isBeaconDetected
                        || RecorderStateManager.bluetoothState.isBluetoothDeviceDetected
                        || sharePositionModes.contains(SharingEvent.CRASH_DETECTED)) {
                    sendPositions()
                }
            }
        }
    }

    // False when no interval is set or the last position was taken less than the interval ago
    private fun throttleAllows(timeStamp: Int): Boolean {
        val interval = minInterval ?: return false
        val last = lastSendTime
        if (last == null) return true
        // A fix taken exactly one interval after the last one passes.
        return !(timeStamp - last < interval)
    }

    fun sendPositions() {
        val headers = HeadersHelper.get()
        // The request body is every position gathered since the last reset, and the response is
        // handled by SharePositionListener.
        val request = PostRequest(TripUrls.shareposAuthUrl,
                SharePositionResponse::class.java, SharePositionListener(),
                BatchLoggingCallback(7),
                positions,
                headers)
        // 30 s timeout and one retry; the backoff multiplier of 1 keeps the same timeout for the
        // retry.
        request.retryPolicy = DefaultRetryPolicy(
                30000,
                1,
                1f)
        VolleyManager.getInstance(DriveKit.applicationContext).addToRequestQueue(request)
    }

    fun reset() {
        positions.clear()
        isFirstPosition = true
        lastSendTime = null
        // reset and updateModes call each other. updateModes stores the empty set before calling
        // reset, so this nested reset sees no modes and stops there.
        if (sharePositionModes.isNotEmpty()) {
            DriveKitLog.i("DriveKit Trip Analysis", "SharePosition has been stopped")
            updateModes(setOf())
        }
    }

    fun logSendError(exception: VolleyError?) {
        val message =  "Failed to send share position request: ${exception?.localizedMessage}"
        DriveKitLog.e("DriveKit Trip Analysis", message)
    }

    fun updateModes(modes: Set<SharingEvent>) {
        // Passing the current modes again changes nothing, so the interval and the collected
        // positions are kept.
        if (sharePositionModes != modes) {
            sharePositionModes = modes
            // For example, {SHARE_POSITION, CRASH_DETECTED} gives 10.
            minInterval = modes.getMinInterval()

            if (modes.isNotEmpty()) {
                DriveKitLog.i("DriveKit Trip Analysis", "SharePosition running in $sharePositionModes mode(s)")
            } else {
                DriveKitLog.i("DriveKit Trip Analysis", "SharePosition has been stopped")
                reset()
            }
        }
    }

    fun refreshModes() {
        if (TripAnalysisConfig.enableSharePosition) {
            // addMode still requires a running trip, so outside a trip this has no effect.
            NetworkEventQueue.addMode(SharingEvent.SHARE_POSITION)
        }

        if (DriveKitAccess.hasAccess(AccessType.TRIP_SHARING) && DriveKitTripAnalysis.isTripRunning()) {
            // Trip sharing is switched on only when a link is already cached. The link is then
            // fetched again with a callback that ignores the result.
            if (TripSharingLinkManager.getCachedTripSharingLink() != null) {
                NetworkEventQueue.addMode(SharingEvent.TRIP_SHARING)
                TripSharingLinkManager.retrieveTripSharingLink(SynchronizationType.DEFAULT, NoOpTripSharingCallback)
            }
        }
    }
}
