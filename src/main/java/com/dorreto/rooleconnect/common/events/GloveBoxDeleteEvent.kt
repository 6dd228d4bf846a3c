package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The member confirmed the deletion of the selected glove-box file.
 */
class GloveBoxDeleteEvent : IMessageEvent
