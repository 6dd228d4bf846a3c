/*
 * Defines three fixed constants identifying fragment types, with ordinals following declaration
 * order.
 */
package com.dorreto.rooleconnect.common.services

enum class ServiceBookFragmentType {
    ServiceBook,
    Informations,
    TiresReport
}
