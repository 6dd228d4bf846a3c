package com.dorreto.rooleconnect.common.data.models.app

/**
 * Where the app review popup is asked from.
 */
enum class DorretoReviewType { LIST_VIEW }
