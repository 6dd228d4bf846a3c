package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * Asks the driving screen to show the week at [position].
 */
class TripsSelectWeekEvent(val position: Int) : IMessageEvent
