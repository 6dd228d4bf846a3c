package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * The device's advertising id, kept in shared preferences.
 */
interface IDeviceService {
    /**
     * Declared non-null, so readers need no null check and implementations must always hold a
     * string.
     */
    var deviceId: String
}
