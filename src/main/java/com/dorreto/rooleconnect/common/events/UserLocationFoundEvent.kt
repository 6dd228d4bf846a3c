package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The member's position was found.
 */
class UserLocationFoundEvent(val latitude: Double, val longitude: Double) : IMessageEvent
