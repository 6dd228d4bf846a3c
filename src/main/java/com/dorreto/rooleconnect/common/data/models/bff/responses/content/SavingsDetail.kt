package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * What driving well saved over a period.
 */
data class SavingsDetail(var fuelSavings: Double? = null, var moneySavings: Double? = null, var co2Savings: Double? = null)
