package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The member's review of the app changed (the home screen asks for one only until it is given).
 */
class ReviewHomeEvent : IMessageEvent
