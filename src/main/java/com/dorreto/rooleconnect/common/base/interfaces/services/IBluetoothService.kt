package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

/**
 * Bluetooth scan for the vehicle's beacon.
 */
interface IBluetoothService {
    var isScanning: Boolean
    var vehicleBluetooth: VehicleDorreto?
    fun discoveryBluetoothDevices()
    fun stopDiscovery()
    /**
     * Sets the vehicle whose beacon the scan looks for. It is also readable as vehicleBluetooth.
     */
    fun initialize(vehicle: VehicleDorreto)
    fun isBluetoothEnable(): Boolean
}
