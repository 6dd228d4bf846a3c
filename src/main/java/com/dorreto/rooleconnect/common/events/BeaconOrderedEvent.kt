package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The member ordered a beacon.
 */
class BeaconOrderedEvent : IMessageEvent
