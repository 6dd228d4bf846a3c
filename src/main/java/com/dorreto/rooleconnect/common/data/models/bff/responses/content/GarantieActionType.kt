package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * What a guarantee's button does; value is the backend's text.
 */
enum class GarantieActionType(val value: String) {
    /**
     * Each value equals its constant's name, so matching by name or by value gives the same
     * constant.
     */
    DECLARER("DECLARER"),
    APPELER("APPELER"),
    APPELER_MUTUAIDE("APPELER_MUTUAIDE")
}
