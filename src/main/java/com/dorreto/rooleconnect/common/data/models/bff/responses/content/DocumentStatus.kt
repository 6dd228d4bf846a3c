package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * State of a document of a guarantee file; value is the backend's text.
 */
enum class DocumentStatus(val value: String) {
    /**
     * Values must match the backend texts exactly and are not translated.
     */
    NON_CONFORME("NON_CONFORME"),
    NON_RECU("NON_RECU"),
    CONFORME("CONFORME"),
    RECU("RECU")
}
