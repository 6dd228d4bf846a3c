package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** Which row layout a guarantee list item uses: a section title or a guarantee card. */
enum class GuaranteeItemResourcesType {
    /**
     * One row layout per constant. A new kind of row needs a new constant.
     */
    TITLE,
    GUARANTEE_CARD
}
