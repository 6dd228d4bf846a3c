package com.dorreto.rooleconnect.common.data.models.app

/**
 * Kinds of glove-box documents; myApiIndex is the type id the backend stores.
 */
enum class GloveBoxType(val myApiIndex: Long) {
    /**
     * myApiIndex values are stored ids, so keep them when reordering or adding constants.
     */
    OTHER(0L),
    LICENCE(1L),
    GREY_CARD(2L),
    GREEN_CARD(3L),
    CONTRACT(4L),
    BILL(5L),
    TIRES_REPORT(6L),
    VEHICLE_REPORT(7L),
    MEMBERS_CARD(8L),
    GRAVING_CARD(9L)
}
