/*
 * Enumerates three error kinds: vehicle creation, beacon pairing and detection mode.
 */
package com.dorreto.rooleconnect.common.services

enum class DQErrors {
    VehicleCreate,
    BeaconPairing,
    DetectionMode
}
