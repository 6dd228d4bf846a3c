package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * The generated custom link of a good deal; may be null.
 */
data class GoodDealCustomLinkResponse(var link: String? = null)
