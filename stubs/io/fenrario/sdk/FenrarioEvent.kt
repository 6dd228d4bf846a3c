// Stand-in for the Fenrario BLE scanner SDK's events (io.fenrario.sdk), which no registry serves.
package io.fenrario.sdk

/** Something the scanner reports. */
open class FenrarioEvent

/** One BLE advertisement seen by the scanner: the device, the raw record, and its manufacturer data by company id. */
class FenrarioBluetoothScanRecord(
    val device: Any?,
    val bytes: ByteArray?,
    val manufacturerSpecificData: Map<Int, ByteArray>?,
) : FenrarioEvent()
