package com.dorreto.rooleconnect.common.data.models.app

import com.google.gson.Gson

/**
 * BLE scanner settings read from the remote config key android_dorreto_fenrario_config.
 */
class FenrarioRemoteConfig {
    var minimumVersion: String? = null
    var intervalScan: Int? = null
    var durationScan: Int? = null

    /**
     * Copies the values of the JSON text into this instance; unreadable text leaves it unchanged.
     */
    fun getFromGson(json: String?) {
        // Null text, bad JSON or a null parse result returns early. Otherwise all three fields are
        // replaced, nulls included.
        val read = json?.let { runCatching { Gson().fromJson(it, FenrarioRemoteConfig::class.java) }.getOrNull() } ?: return
        minimumVersion = read.minimumVersion
        intervalScan = read.intervalScan
        durationScan = read.durationScan
    }
}
