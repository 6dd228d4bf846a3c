/*
 * Gson TypeToken whose type makes the create-link listener parse responses as
 * CreateTripSharingResponse.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CreateTripSharingResponse
import com.google.gson.reflect.TypeToken

internal class CreateTripSharingResponseType : TypeToken<CreateTripSharingResponse>()
