package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * How a garage takes appointments; appointmentMethod is the backend's text.
 */
enum class AppointmentMethod(val appointmentMethod: String) {
    /**
     * Each value equals its constant name and must match the backend spelling exactly.
     */
    SEMIDIGITALISED("SEMIDIGITALISED"),
    DIGITALISED("DIGITALISED"),
    DIGITALISEDENRICHED("DIGITALISEDENRICHED")
}
