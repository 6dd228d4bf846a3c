package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * Answer to the auto deals survey: the deals it is about and the note given.
 */
data class SurveyResponseBody(
    var goodDealsIds: List<String>? = null,
    var rating: Int? = null,
    var comment: String? = null
)
