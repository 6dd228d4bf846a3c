package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A glove-box document was made into a file at path, ready to be sent.
 */
class GloveBoxFileSendEvent(val path: String) : IMessageEvent
