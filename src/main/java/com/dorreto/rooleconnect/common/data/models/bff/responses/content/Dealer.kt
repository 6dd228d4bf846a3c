package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * A dealership: the member's attached garage (Contract.dealership) or one on the garages map.
 */
data class Dealer(
    var accountId: String? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var name: String? = null,
    var address: String? = null,
    var phoneNumber: String? = null,
    var logo: String? = null,
    var appointmentMethod: String? = null,
    var appointmentUrl: String? = null,
    var isGoodDealAuto: Boolean? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var goodDealsAvailables: Int = 0,
    var brands: List<Brand>? = null
)
