package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * Kind of local notification the app posts.
 */
enum class NotificationType {
    /**
     * Any exhaustive when over this type needs a new branch when a value is added.
     */
    MELNEBEX_FINISH
}
