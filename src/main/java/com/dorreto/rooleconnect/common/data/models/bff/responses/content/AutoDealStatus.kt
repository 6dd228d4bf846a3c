package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * State of an auto deal for the member; dealStatus is the backend's text.
 */
enum class AutoDealStatus(val dealStatus: String) {
    /**
     * AutoDeal.status stores one of these texts, not the enum itself.
     */
    ACTIVE("ACTIVE"),
    ELIGIBLETOACTIVATE("ELIGIBLETOACTIVATE")
}
