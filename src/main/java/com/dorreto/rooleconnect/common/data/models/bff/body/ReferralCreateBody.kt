package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * The type allows an empty list, and nothing here rejects it.
 */
data class ReferralCreateBody(val emails: List<String>)
