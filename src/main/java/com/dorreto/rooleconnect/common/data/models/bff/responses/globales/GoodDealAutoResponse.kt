package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal

/**
 * Auto deals, and whether any of them is activated; both may be null.
 */
data class GoodDealAutoResponse(var anyActivatedDeal: Boolean? = null, var goodDeals: ArrayList<AutoDeal>? = null)
