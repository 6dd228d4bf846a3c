/*
 * Gson TypeToken whose type makes TripSharingRetrieveListener parse responses as
 * GetTripSharingResponse.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.GetTripSharingResponse
import com.google.gson.reflect.TypeToken

internal class GetTripSharingResponseType : TypeToken<GetTripSharingResponse>()
