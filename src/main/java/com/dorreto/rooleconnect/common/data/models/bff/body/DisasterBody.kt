package com.dorreto.rooleconnect.common.data.models.bff.body

import java.util.Date

/**
 * Every field is required; commentaire must be a string, even an empty one.
 */
data class DisasterBody(val typeEvenement: String, val dateEvenement: Date, val commentaire: String)
