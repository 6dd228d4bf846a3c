package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Context

/**
 * Remote configuration: navigation features and scanner settings, fetched at start.
 */
interface IFirebaseRemoteConfigService {
    fun initNavConfig()
    /**
     * Pass the application context when the fetch may outlive the calling screen.
     */
    fun initRemoteConfig(context: Context)
}
