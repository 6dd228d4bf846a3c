package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices

import androidx.compose.runtime.State

/** The BLE scanner's configuration keys: their legends, default and edited values, and saving the edits. */
interface IFenrarioConfigurationViewModel {
    val configurations: State<List<FenrarioLegend>>
    val buttonEnabled: State<Boolean>

    fun getDefaultValueFor(key: ConfigurationFenrarioKey): String
    fun getEditedValueFor(key: ConfigurationFenrarioKey): String
    /**
     * Takes Any because the offered values are Int (scan times) or Boolean (background modes).
     */
    fun updateValue(key: ConfigurationFenrarioKey, value: Any)
    fun validateAction()
}

/** A configuration key of the BLE scanner SDK, by its raw name. */
enum class ConfigurationFenrarioKey(val value: String) {
    SCAN_INTERVAL("ble.scan.interval-msec"),
    SCAN_DURATION("ble.scan.duration-msec"),
    BLE_BACKGROUND("ble.background-mode"),
    HEARTBEAT_BACKGROUND("heartbeat.background-mode");

    companion object {
        /**
         * Matches the exact raw name, case included; an unknown name gives null rather than
         * throwing.
         */
        fun fromValue(value: String): ConfigurationFenrarioKey? = entries.firstOrNull { it.value == value }
    }
}

/** What a key is: its title, raw name and description. */
data class FenrarioLegend(val title: String, val raw: String, val description: String)

/** One choice of a key's value; shown by its value. */
data class DorretoFenrarioKitConfigurationOptionValue<T>(val value: T) {
    /**
     * Shows only the value, so an option list reads "2000" instead of the data class form.
     */
    override fun toString() = value.toString()
}

/** The scan times offered, in milliseconds. */
val timeOptions: List<DorretoFenrarioKitConfigurationOptionValue<Int>> =
    listOf(2000, 5000, 8000, 15000, 30000, 50000, 60000).map { DorretoFenrarioKitConfigurationOptionValue(it) }

/**
 * The two background-mode choices, with true listed first.
 */
val booleanOptions: List<DorretoFenrarioKitConfigurationOptionValue<Boolean>> =
    listOf(true, false).map { DorretoFenrarioKitConfigurationOptionValue(it) }
