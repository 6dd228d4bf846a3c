package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Good deal ids sent when the survey is initialised; may be null.
 */
data class InitGoodDealsSurvey(var goodDealsIds: List<String>? = null)
