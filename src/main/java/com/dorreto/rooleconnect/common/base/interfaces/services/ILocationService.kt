package com.dorreto.rooleconnect.common.base.interfaces.services

import android.location.Address

/**
 * The member's location (last known position) and address lookup.
 */
interface ILocationService {
    /**
     * Both coordinates are nullable and are separate properties, so check each one before use.
     */
    var latitude : Double?
    var longitude : Double?
    fun getUserLocation()
    fun getLocation(address : String, onAddressFound : (address: Address?) -> Unit) : Boolean
}
