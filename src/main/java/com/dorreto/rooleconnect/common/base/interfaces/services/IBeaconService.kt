package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.app.BaliseStatus

/**
 * The car's beacon: its state for the contract, and what its iBeacon advertisement says.
 */
interface IBeaconService {
    fun needOrderBeacon(): Boolean
    fun getBeaconStatus(): BaliseStatus
    fun getMajor(iBeaconManufactureData: ByteArray): Int
    fun getMinor(iBeaconManufactureData: ByteArray): Int
    fun getUuid(iBeaconManufactureData: ByteArray): String
    /**
     * txCalibratedPower is the beacon's calibrated power at one metre and rssi the received
     * strength, both in dBm. The answer is an estimate.
     */
    fun getDistance(txCalibratedPower: Int, rssi: Int): Double
}
