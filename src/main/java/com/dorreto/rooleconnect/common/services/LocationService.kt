/*
 * Reads the device's last known location and turns address strings into places. getUserLocation
 * returns nothing; after checking fine location permission through the status service, it
 * publishes a UserLocationFoundEvent on the MessageService. getLocation passes its result to a
 * callback, which runs later on newer Android versions and before the method returns on older
 * ones.
 */
package com.dorreto.rooleconnect.common.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dorreto.rooleconnect.common.base.interfaces.services.ILocationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.events.UserLocationFoundEvent
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service

class LocationService(private val applicationContext: Context) : ILocationService {

    // Location position:
    override var latitude : Double? = null
    override var longitude : Double? = null

    // Location provider client:
    private var fusedLocationProviderClient: FusedLocationProviderClient
            = LocationServices.getFusedLocationProviderClient(applicationContext)

    //region <instances>

    private val dorretoStatusService: IDorretoStatusService
        get() {
            val service = Service(instance = IDorretoStatusService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IDorretoStatusService
        }

    private val messageService: MessageService
        get() {
            val service = Service(instance = MessageService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as MessageService
        }


    //endregion

    //region <public>

    @SuppressLint("MissingPermission")
    override fun getUserLocation() {
        // Without fine location permission nothing happens and no event is published; the lint
        // missing-permission warning is suppressed above because the check is made here.
        if (this.dorretoStatusService.hasFineLocationPermission()) {
            this.fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    this.messageService.publish(
                        UserLocationFoundEvent(
                            location.latitude,
                            location.longitude
                        )
                    )
                }
            }
        }
    }

    override fun getLocation(address : String, onAddressFound : (address: Address?) -> Unit) : Boolean {
        var success= true
        // An empty address throws IllegalArgumentException whose message is only the class name of
        // the string.
        if(address.isEmpty())
            throw IllegalArgumentException(address::class.simpleName)

        val geocoder = Geocoder(this.applicationContext)

        // From API 33 the listener overload answers asynchronously: the method returns true at
        // once, and the callback runs later, getting null if nothing matched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            geocoder.getFromLocationName(address, 1){
                val location : Address? = it.firstOrNull()
                onAddressFound(location)
            }
        }
        else{
            // Older versions make the blocking call on the calling thread; on failure the error is
            // logged, the callback is not invoked and false is returned.
            try {
                @Suppress("DEPRECATION")
                val locations = geocoder.getFromLocationName(address, 1)
                val location = locations?.firstOrNull()
                onAddressFound(location)
            }
            catch (ex: Exception){
                DorretoLogger.log(LocationService::class.java.toString(),ex.message.toString())
                success = false
            }
        }
        return success
    }

    //endregion

}
