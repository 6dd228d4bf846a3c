package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.repository.SettingsRepository

/** Lazily creates the settings repository used by the Fenrario service. */
internal object FenrarioServiceSettingsRepositoryClosure : () -> SettingsRepository {
    /**
     * Each call builds a new repository instance; nothing is cached here.
     */
    override fun invoke(): SettingsRepository = SettingsRepository()
}
