/*
 * Caches the latest reading of each device sensor and manages the hardware registrations that feed
 * those readings. register subscribes this single listener to every available sensor a handler
 * asks for, then starts a SensorEventDispatcher timer for that handler and keeps it in pollers.
 * unregister stops that dispatcher and registers the remaining sensors again at the rate the other
 * handlers still need. Each sensor's rate comes from the highest samplingPeriod among the
 * registered handlers that use it, scaled by 1.5.
 */
package com.melnebex.drivekit.tripanalysis.service.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.sensor.SensorType
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData
import com.melnebex.drivekit.tripanalysis.utils.FrequencyUtils

/**
 * Keeps the latest values of the device sensors and dispatches them to the registered handlers.
 */
internal object SensorEventDefaults : SensorEventListener {

    // region Fields

    var accelerometerData: SensorEventData? = null
    /**
     * Each reading field holds only the last event of its sensor and stays null until the first
     * event arrives.
     */
    var gyroscopeData: SensorEventData? = null
    var rotationData: SensorEventData? = null
    var magneticData: SensorEventData? = null
    /**
     * Set from the step counter's first value, truncated to Int.
     */
    var stepCount: Int? = null

    /**
     * Resolved once, when the object is first used, so DriveKit.applicationContext must already be
     * set by then.
     */
    private val sensorManager: SensorManager =
        DriveKit.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * One entry per register call, so a handler registered twice gets two dispatchers, and
     * unregister removes only the last one.
     */
    private val pollers = mutableListOf<SensorEventDispatcher>()

    // endregion

    // region Sensor Listener

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events are ignored, and only the five sensor types below update a field.
        event?.let {
            when (SensorType.getEnum(event.sensor.type)) {
                SensorType.ACCELEROMETER -> {
                    accelerometerData = SensorEventData(
                        event.values[0],
                        event.values[1],
                        event.values[2]
                    )
                }
                SensorType.GYROSCOPE -> {
                    gyroscopeData = SensorEventData(
                        event.values[0],
                        event.values[1],
                        event.values[2]
                    )
                }
                // The rotation vector keeps four components, while the other vector sensors keep
                // three.
                SensorType.ROTATION_VECTOR -> {
                    rotationData = SensorEventData(
                        event.values[0],
                        event.values[1],
                        event.values[2],
                        event.values[3]
                    )
                }
                SensorType.MAGNETIC_FIELD -> {
                    magneticData = SensorEventData(
                        event.values[0],
                        event.values[1],
                        event.values[2]
                    )
                }
                SensorType.STEP_COUNTER -> {
                    stepCount = event.values[0].toInt()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // DO NOTHING
    }

    // endregion

    // region Class implementation

    fun register(listener: SensorEventHandler) {
        listener.sensorTypes.forEach { sensorType ->
            if (sensorType.isAvailable()) {
                val samplingPeriod = listener.samplingPeriod
                // another handler already uses this sensor at a different rate: re-register it
                if(getMaxFrequency(sensorType) != samplingPeriod){
                    // A sensor is unregistered only if an existing handler already uses the same
                    // system sensor, so it can be registered again below at the new rate.
                    if (pollers.any { p -> p.listener.sensorTypes.filter { t -> t.systemSensor == sensorType.systemSensor }.size > 0}){
                        val sensor = sensorManager.getDefaultSensor(sensorType.systemSensor)
                        if (sensor != null) {
                            sensorManager.unregisterListener(this, sensor)
                        }
                    }
                }
                // The new handler's dispatcher is added only after this loop, so getMaxFrequency
                // sees only earlier handlers. For example, a new handler at 50 with earlier
                // handlers at 20 gives max 50 × 1.5 = 75, which is passed to toPeriodMicros.
                val frequency = FrequencyUtils.toPeriodMicros((maxOf(listener.samplingPeriod, getMaxFrequency(sensorType)) * 1.5).toInt())
                sensorManager.getDefaultSensor(sensorType.systemSensor)?.also { sensor ->
                    sensorManager.registerListener(
                        this,
                        sensor,
                        frequency
                    )
                }
            } else {
                // An unavailable type is only logged, and the dispatcher below is started anyway.
                DriveKitLog.e("DriveKit Trip Analysis", "SensorType not available : ${sensorType.name}")
            }
        }

        val poller = SensorEventDispatcher(listener)
        poller.start()
        pollers.add(poller)
    }

    fun unregister(listener: SensorEventHandler) {
        // This detaches even sensors that other handlers still use; the loop after the dispatcher
        // is removed registers those sensors again.
        listener.sensorTypes.forEach { sensorType ->
            sensorManager.getDefaultSensor(sensorType.systemSensor)?.also { sensor ->
                sensorManager.unregisterListener(this, sensor)
            }
        }

        // Matches by identity and takes the most recently added dispatcher; if none matches, no
        // timer is cancelled.
        val poller = pollers.lastOrNull { it.listener === listener }
        if (poller != null) {
            poller.timer?.cancel()
            pollers.remove(poller)
        }

        // This runs after the dispatcher is removed, so getMaxFrequency counts only the remaining
        // handlers.
        listener.sensorTypes.forEach { sensorType ->
            val frequency = getMaxFrequency(sensorType)
            // A result of 0 means no remaining handler uses this sensor, so it stays unregistered.
            if (frequency != 0) {
                // For example, a remaining handler at 20 gives (20 × 1.5).toInt() = 30 and 1000000
                // / 30 = 33333 microseconds.
                val period = 1000000 / (frequency * 1.5).toInt()
                sensorManager.getDefaultSensor(sensorType.systemSensor)?.also { sensor ->
                    sensorManager.registerListener(
                        this,
                        sensor,
                        period
                    )
                }
            }
        }
    }

    /**
     * Iterates over a copy of pollers. Handlers that don't use the sensor count as 0, and an empty
     * list gives 0. For example, accelerometer handlers at 10 and 25 plus a gyroscope handler at
     * 50 give 25 for the accelerometer.
     */
    private fun getMaxFrequency(sensorType: SensorType) = pollers.toList().maxOfOrNull { poller ->
        if(poller.listener.sensorTypes.filter { t -> t.systemSensor == sensorType.systemSensor }.size > 0){
            poller.listener.samplingPeriod
        }else{
            0
        }
    } ?: 0

    // endregion
}
