package com.dorreto.rooleconnect.common.viewmodels.caroole.views

/**
 * A wheel's place on the car; [value] is the position code the tyres report uses.
 */
enum class CarooleTirePosition(val value: String) {
    /**
     * Each value equals its constant's name, as the tyres report codes positions.
     */
    FRONT_LEFT("FRONT_LEFT"),
    FRONT_RIGHT("FRONT_RIGHT"),
    REAR_LEFT("REAR_LEFT"),
    REAR_RIGHT("REAR_RIGHT")
}
