/*
 * Maps each sharing mode to an interval and picks the smallest one across a set. For example,
 * {SHARE_POSITION, CRASH_DETECTED} gives 10, and an empty set gives null.
 */
package com.melnebex.drivekit.tripanalysis.networking

private fun SharingEvent.getInterval(): Int = when (this) {
    SharingEvent.SHARE_POSITION -> 60
    SharingEvent.TRIP_SHARING -> 60
    SharingEvent.CRASH_DETECTED -> 10
}

fun Set<SharingEvent>.getMinInterval(): Int? = this
        .fold(null as Int?) { acc, type ->
            val current = type.getInterval()
            if (acc == null || acc > current) current else acc
        }
