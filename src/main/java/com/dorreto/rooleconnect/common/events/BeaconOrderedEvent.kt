package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A beacon was ordered for the car.
 */
class BeaconOrderedEvent : IMessageEvent
