/*
 * Gson TypeToken for OkResponse, used as the revoke listener's response type.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.networking.utils.OkResponse
import com.google.gson.reflect.TypeToken

internal class OkResponseType : TypeToken<OkResponse>()
