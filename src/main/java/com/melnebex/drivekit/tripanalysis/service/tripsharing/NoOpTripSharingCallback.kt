/*
 * Callback for trip sharing link lookups that ignores both the status and the DKTripSharingLink,
 * for callers that need no result.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.DKTripSharingLink
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.GetTripSharingLinkStatus

object NoOpTripSharingCallback: (GetTripSharingLinkStatus, DKTripSharingLink?) -> Unit {
    override fun invoke(p1: GetTripSharingLinkStatus, p2: DKTripSharingLink?) {
    }
}
