package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * How a maintenance operation screen is opened: from nowhere in particular, to consult it, or to edit it
 * (an enum, so it travels as a Serializable navigation argument).
 */
enum class MaintenanceOperationMode {
    /**
     * Java serialization writes enum values by name, so renaming one breaks any argument already
     * written.
     */
    None, Consultation, Edition
}
