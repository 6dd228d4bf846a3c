package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The app settings as screens see them: the settings repository's.
 */
class SettingsService : ISettingsService {
    private val settingsRepository: ISettingsRepository by IoC

    override fun getAppSettings(): AppSettings = settingsRepository.getAppSettings()

    /**
     * This is true only while the launch configuration is younger than its refresh rate, counted
     * in hours.
     */
    override fun canUseOfflineData(): Boolean = settingsRepository.canUseOfflineData()
}
