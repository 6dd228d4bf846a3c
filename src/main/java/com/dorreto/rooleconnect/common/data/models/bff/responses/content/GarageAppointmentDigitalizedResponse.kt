package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * The redirect URL of a digitalized appointment answer; may be null.
 */
data class GarageAppointmentDigitalizedResponse(var redirectUrl: String? = null)
