package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * State of a runtime permission: granted, not yet granted, or denied for good.
 */
enum class PermissionStatus {
    /**
     * NOT_VALID can still be asked for. DENIED means asking again will not show a prompt.
     */
    VALID, NOT_VALID, DENIED
}
