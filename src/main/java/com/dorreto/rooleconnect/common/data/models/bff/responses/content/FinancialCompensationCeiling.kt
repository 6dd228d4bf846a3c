package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * A labelled ceiling amount; label and amount may each be null.
 */
data class FinancialCompensationCeiling(var label: String? = null, var amount: Double? = null)
