/*
 * Sends diagnosis events to the backend in one POST, only while a user is connected. Each event
 * passing isStandardEvent becomes date/name/value data, with the date in backend format. The
 * request goes onto the shared Volley queue with a single attempt. logSendError writes a failure
 * to the log.
 */
package com.melnebex.drivekit.core.diagnosis

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.melnebex.drivekit.core.ApiEndpoints
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.extension.DKDateUtils
import com.melnebex.drivekit.core.networking.HeadersHelper
import com.melnebex.drivekit.networking.PostRequest
import com.melnebex.drivekit.networking.utils.VolleyManager
import unnamed.BatchLoggingCallback

internal object DiagnosisStorage {

    fun sendDiagnosisEvents(installationId: String,
                            incrementedEvents: List<Event>) {
        // Nothing is sent, and nothing is logged, when no user is connected or the list is empty.
        // A non-empty list that holds only non-standard events still sends a request, with an
        // empty event list.
        if (DriveKit.isUserConnected() && incrementedEvents.isNotEmpty()) {

            val headers = HeadersHelper.get()
            val url = ApiEndpoints.diagnosisUrl
            val errorListener = LogoutEventListener()
            val logger = BatchLoggingCallback(11)
            val request = PostRequest(url, Any::class.java, errorListener, logger, DiagnosisData(installationId, incrementedEvents.mapNotNull {
                it.takeIf { event ->
                    event.isStandardEvent()
                }?.run {
                    EventData(DKDateUtils.toDriveKitBackendFormat(this.date), this.name, this.value)
                }
            }), headers)

            // Zero retries with multiplier 1.0 gives one attempt bounded by the default timeout.
            request.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1.0f)
            VolleyManager.getInstance(DriveKit.applicationContext).addToRequestQueue(request)

        }
    }
    internal fun logSendError(error: VolleyError) {
        DriveKitLog.e(
            "DriveKit Core",
            "Couldn't send diagnosis events on logout for reason: $error"
        )
    }
}
