package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * All three are nullable, and nothing here checks that they are set.
 */
data class AppointmentBody(val membershipId: String?, val accountId: String?, val appointmentMethod: String?)
