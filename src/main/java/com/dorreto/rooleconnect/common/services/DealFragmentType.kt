/*
 * Lists two deal fragment types, Home and Filter.
 */
package com.dorreto.rooleconnect.common.services

enum class DealFragmentType {
    Home,
    Filter
}
