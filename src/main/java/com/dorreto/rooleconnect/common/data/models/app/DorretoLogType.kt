package com.dorreto.rooleconnect.common.data.models.app

/**
 * Sources of the logs DorretoLogger keeps: backend calls, driving SDK, BLE scanner, tagging.
 */
enum class DorretoLogType {
    /**
     * BFF covers backend calls, TAG covers tagging, as the comment above lists.
     */
    BFF,
    DRIVE_QUANT,
    FENRARIO,
    TAG
}
