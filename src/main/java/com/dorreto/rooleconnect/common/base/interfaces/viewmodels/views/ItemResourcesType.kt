package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** Which row a glove-box list item is: a document, the tutorial card, or the reports section. */
enum class ItemResourcesType {
    /**
     * Adding an entry makes every exhaustive `when` over this type need a new branch.
     */
    DOCUMENT,
    TUTO_CARD,
    REPORTS_SECTION
}
