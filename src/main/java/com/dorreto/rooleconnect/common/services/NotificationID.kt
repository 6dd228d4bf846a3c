/*
 * weeklyReviewID is always 0, and each ID read atomically returns a new number, starting at 2.
 */
package com.dorreto.rooleconnect.common.services

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {
    val weeklyReviewID:Int
        get() = 0

    private val c = AtomicInteger(1)
    val ID: Int
        get() = c.incrementAndGet()
}
