/*
 * Supplies a device id. It uses the id stored in shared preferences when there is one, and
 * otherwise fetches the advertising id and stores it. "NoId" stands for a missing id, both in
 * memory and in storage.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dorreto.rooleconnect.common.base.interfaces.services.IDeviceService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

class DeviceService(
    serviceContext: Context
) : IDeviceService {

    override var deviceId: String = emptyValue

    companion object {

        const val emptyValue = "NoId"
    }

    init {
        this.deviceId = getSharedPrefsService().getDeviceId() ?: emptyValue
        // A stored "NoId" counts as no id, so an earlier failed lookup is retried here.
        if (this.deviceId == emptyValue) {
            this.deviceId = getDeviceId(serviceContext)
        }
    }

    private fun getSharedPrefsService(): ISharedPrefsService {
        return IoC<ISharedPrefsService>()
    }

    private fun getDeviceId(context: Context): String {
        var adId: String
        try {
            // Get advertisement info
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adId = adInfo.id ?: emptyValue
        } catch (e: Exception) {
            // Advertising id unavailable, fall back to the empty value
            adId = emptyValue
        }
        // Stored whatever the outcome, including the "NoId" sentinel.
        getSharedPrefsService().registerDeviceId(adId)
        return adId
    }
}
