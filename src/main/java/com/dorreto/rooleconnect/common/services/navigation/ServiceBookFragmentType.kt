/*
 * Three fragment kinds distinguished by the service book navigation code.
 */
package com.dorreto.rooleconnect.common.services.navigation

enum class ServiceBookFragmentType {
    ServiceBook,
    Informations,
    ComposeFragment
}
