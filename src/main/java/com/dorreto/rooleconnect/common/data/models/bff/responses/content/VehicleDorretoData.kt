package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * Source of the vehicle characteristics.
 */
data class VehicleDorretoData(var source: String? = null, var date: Date? = null)
