package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner

/**
 * Answer of both good-deals routes, the full one and the home page one; each part may be null, so
 * callers check each list separately.
 */
data class DealsResponse(
    var bonsPlans: List<Deal>? = null,
    var categories: List<Category>? = null,
    var homepageResume: DealHomepageResume? = null,
    var partners: List<Partner>? = null
)
