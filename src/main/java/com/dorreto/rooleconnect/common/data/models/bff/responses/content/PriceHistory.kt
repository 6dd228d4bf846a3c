package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * A fuel price at a date.
 */
data class PriceHistory(var date: Date? = null, var price: Double? = null)
