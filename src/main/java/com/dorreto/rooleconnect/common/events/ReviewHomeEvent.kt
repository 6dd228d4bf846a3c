package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The member left a review from the home screen.
 */
class ReviewHomeEvent : IMessageEvent
