package com.dorreto.rooleconnect.common.data.models.app

/**
 * State of the member's beacon.
 */
enum class BaliseStatus { USED, APPAIRED, HAS_BEACON, NOTORDERED, ORDERED }
