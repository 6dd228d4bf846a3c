package com.dorreto.rooleconnect.common.events.vehicle

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * Asks the vehicle tab to show its page tabIndex (0 maintenance, 1 garage, 2 glove box).
 */
class VehicleSwitchTabEvent(val tabIndex: Int) : IMessageEvent
