/*
 * Runs a SensorPollTask for one handler on its own Timer, starting at once and repeating every
 * 1000 / samplingPeriod milliseconds, e.g. every 20 ms for 50.
 */
package com.melnebex.drivekit.tripanalysis.service.sensor

import java.util.Timer

internal class SensorEventDispatcher(val listener: SensorEventHandler) {

    // region Fields

    var timer: Timer? = null

    // endregion

    // region Class implementation

    fun start() {
        val pollTask = SensorPollTask(this)
        val rate: Long = (1000 / listener.samplingPeriod).toLong()
        timer = Timer().apply {
            schedule(pollTask, 0, rate)
        }
    }

    // endregion
}
