package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The driving screen is to show the week at this position.
 */
class TripsSelectWeekEvent(val week: Int) : IMessageEvent
