/*
 * Savings data for one membership; vehicle and details may be absent.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class DrivingSavings(
    var membership: String,
    var vehicleId : String? = null,
    var details    : SavingsDetail? = null
)
