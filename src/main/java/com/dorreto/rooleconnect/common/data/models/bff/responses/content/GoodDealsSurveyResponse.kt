package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Content of a BFF answer that callers only check for success.
 */
data class GoodDealsSurveyResponse(var success: Boolean? = null, var message: String? = null)
