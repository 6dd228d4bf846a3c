/*
 * Lists the two sensor kinds, Bluetooth and GPS, as enum constants.
 */
package com.dorreto.rooleconnect.common.services

enum class DorretoSensorType {
    BLUETOOTH, GPS
}
