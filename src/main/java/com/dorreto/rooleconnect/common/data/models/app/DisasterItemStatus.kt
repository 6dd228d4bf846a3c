package com.dorreto.rooleconnect.common.data.models.app

/**
 * Status of a guarantee file; code is the backend's code.
 */
enum class DisasterItemStatus(val code: String) {
    /**
     * Codes stay as the backend sends them and must match exactly.
     */
    INCOMPLET("INCOMPLET"),
    EN_ETUDE("EN_ETUDE"),
    REFUSE("REFUSE"),
    ACTION_REQUISE("ACTION_REQUISE"),
    ACCORDEE("ACCORDEE"),
    REGLEE("REGLEE")
}
