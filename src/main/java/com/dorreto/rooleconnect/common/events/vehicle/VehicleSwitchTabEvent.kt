package com.dorreto.rooleconnect.common.events.vehicle

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The vehicle screen is to show the tab at tabIndex.
 */
class VehicleSwitchTabEvent(val tabIndex: Int) : IMessageEvent
