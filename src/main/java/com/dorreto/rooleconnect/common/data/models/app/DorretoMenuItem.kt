package com.dorreto.rooleconnect.common.data.models.app

import androidx.databinding.ObservableField

/**
 * One entry of a menu popup; menuIsLoading shows a wait while its action runs.
 */
class DorretoMenuItem(val type: MenuEntryType, val action: () -> Unit) {
    /**
     * Each item has its own flag, so one entry can wait alone.
     */
    val menuIsLoading = ObservableField(false)
}
