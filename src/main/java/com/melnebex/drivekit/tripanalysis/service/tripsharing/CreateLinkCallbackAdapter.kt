/*
 * Applies the outcome of a create-link request to local state, then forwards the status and link
 * unchanged to the wrapped callback.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CreateTripSharingLinkStatus
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CurrentTripSharingLink

internal class CreateLinkCallbackAdapter(val callback: (CreateTripSharingLinkStatus, CurrentTripSharingLink?) -> Unit) :
    (CreateTripSharingLinkStatus, CurrentTripSharingLink?) -> Unit {
    override fun invoke(
        status: CreateTripSharingLinkStatus,
        currentTripSharingLink: CurrentTripSharingLink?
    ) {
        NetworkingTaskManager.unregisterRequestListener("drivekit-trip-sharing-create")

        // Only a SUCCESS that carries a link is cached. Statuses other than FORBIDDEN, such as
        // ACTIVE_LINK_ALREADY_EXISTS, leave the cache as it is.
        if (status == CreateTripSharingLinkStatus.SUCCESS && currentTripSharingLink != null) {
            DriveKitSharedPreferencesUtils.setSerializable(
                "drivekit-trip-sharing-data",
                currentTripSharingLink
            )
            TripSharingLinkManager.onTripRunningChanged()
        } else if (status == CreateTripSharingLinkStatus.FORBIDDEN) {
            // The caller still receives whatever link argument came in, even after the cache is
            // cleared.
            DriveKitAccess.updateAccessRights()
            TripSharingLinkManager.clearCachedTripSharingLink()
        }

        callback(status, currentTripSharingLink)
    }
}
