package com.dorreto.rooleconnect.common.data.models.app

import com.google.gson.Gson

/**
 * Which tabs are open, read from the remote config key android_dorreto_connect_nav_config.
 */
class NavRemoteConfig {
    var servicesBook: Boolean? = null
    var driving: Boolean? = null
    var profile: Boolean? = null

    /**
     * Copies the values of the JSON text into this instance; unreadable text leaves it unchanged.
     */
    fun getFromGson(json: String?) {
        // Null or bad text returns early. Otherwise a key missing from the JSON sets its field to
        // null.
        val read = json?.let { runCatching { Gson().fromJson(it, NavRemoteConfig::class.java) }.getOrNull() } ?: return
        servicesBook = read.servicesBook
        driving = read.driving
        profile = read.profile
    }
}
