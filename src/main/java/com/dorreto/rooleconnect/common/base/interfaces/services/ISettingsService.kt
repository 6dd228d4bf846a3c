package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.app.AppSettings

/**
 * The app settings as screens see them.
 */
interface ISettingsService {
    /**
     * Not nullable, unlike ISessionService.getAppSettings, so callers need no null check.
     */
    fun getAppSettings(): AppSettings

    /**
     * Whether stored data may stand in for the network.
     */
    fun canUseOfflineData(): Boolean
}
