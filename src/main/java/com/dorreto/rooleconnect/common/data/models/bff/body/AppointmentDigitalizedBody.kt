package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * mileage is a plain Int, never null, unlike the two ids.
 */
data class AppointmentDigitalizedBody(val membershipId: String?, val accountId: String?, val mileage: Int)
