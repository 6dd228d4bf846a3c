package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** Which row a glove-box list item is: the tutorial card, or the reports section. */
enum class ItemResourcesType {
    TUTO_CARD,
    REPORTS_SECTION
}
