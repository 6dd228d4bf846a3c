/*
 * Response wrapping a list of home activities, which defaults to an empty list when not passed.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class ActivitiesResponse(val activities: List<HomeActivity> = emptyList())
