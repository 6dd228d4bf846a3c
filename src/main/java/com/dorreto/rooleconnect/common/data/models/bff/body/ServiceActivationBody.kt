package com.dorreto.rooleconnect.common.data.models.bff.body

import com.dorreto.rooleconnect.common.data.models.app.TutoType

/**
 * value true turns the service on; false turns it off.
 */
data class ServiceActivationBody(val type: TutoType, val value: Boolean)
