package com.dorreto.rooleconnect.common.viewmodels.application.views

/** The answers of a review list; [title] is the text shown and sent. */
enum class ReviewAppType(val title: String) {
    /**
     * Each title is both shown and sent, so changing one changes the answer received.
     */
    GARAGE_1("I moved"),
    GARAGE_2("A garage closer to me"),
    GARAGE_3("Not satisfied with my garage"),
    GARAGE_4("I changed vehicle"),
    GARAGE_5("Other reason")
}
