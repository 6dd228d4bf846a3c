package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** The page an auto-deals block is shown on. */
enum class DealsAutoCarouselSource {
    /**
     * The only value: every auto-deals block built here is on the garage page.
     */
    GaragePage
}
