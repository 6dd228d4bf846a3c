package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * An activity of the member's feed on the home page.
 */
data class HomeActivity(var id: String? = null, var title: String? = null, var date: Date? = null)
