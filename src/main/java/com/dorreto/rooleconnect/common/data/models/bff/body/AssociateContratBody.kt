package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * Both fields are required, and neither can be null.
 */
data class AssociateContratBody(val contractNumber: String, val immatriculation: String)
