package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A beacon was paired with the vehicle.
 */
class BeaconPairedEvent : IMessageEvent
