package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The beacon scan ended without finding the beacon.
 */
class BeaconNotFoundEvent : IMessageEvent
