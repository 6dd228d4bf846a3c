package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Delivery state of an ordered beacon, as the backend spells it.
 */
enum class BeaconStatus { COMMANDEE, ENVOYEE }
