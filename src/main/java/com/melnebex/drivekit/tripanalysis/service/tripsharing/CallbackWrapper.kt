/*
 * Processes the result of a trip sharing link retrieval before calling the wrapped callback. It
 * detaches the retrieve request listener, updates or clears the cached link according to the
 * status, and chooses which link the caller receives.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CurrentTripSharingLink
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.GetTripSharingLinkStatus

internal class CallbackWrapper(val callback: (GetTripSharingLinkStatus, CurrentTripSharingLink?) -> Unit) :
    (GetTripSharingLinkStatus, CurrentTripSharingLink?) -> Unit {
    override fun invoke(
        status: GetTripSharingLinkStatus,
        currentTripSharingLink: CurrentTripSharingLink?
    ) {
        var link = currentTripSharingLink
        // Runs first, whatever the status.
        NetworkingTaskManager.unregisterRequestListener("drivekit-trip-sharing-retrieve")

        when (status) {
            GetTripSharingLinkStatus.SUCCESS -> {
                // A SUCCESS with a null link leaves the cache unchanged but still calls
                // onTripRunningChanged.
                if (link != null) {
                    DriveKitSharedPreferencesUtils.setSerializable(
                        "drivekit-trip-sharing-data",
                        link
                    )
                }
                TripSharingLinkManager.onTripRunningChanged()

            }
            // For other errors the caller gets the cached link instead, which can itself be null.
            GetTripSharingLinkStatus.FAILED_TO_GET_CACHE_ONLY -> {
                link = TripSharingLinkManager.getCachedTripSharingLink()
            }
            GetTripSharingLinkStatus.UNAUTHENTICATED, GetTripSharingLinkStatus.USER_NOT_CONNECTED -> {
                link = null
            }
            GetTripSharingLinkStatus.FORBIDDEN -> {
                TripSharingLinkManager.clearCachedTripSharingLink()
                // FORBIDDEN clears the cache and refreshes access rights before the callback gets
                // a null link.
                DriveKitAccess.updateAccessRights()
                link = null
            }
            GetTripSharingLinkStatus.NO_ACTIVE_LINK -> {
                TripSharingLinkManager.clearCachedTripSharingLink()
                link = null
            }
        }
        callback(status, link)
    }
}
