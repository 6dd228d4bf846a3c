package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * An operation's invoice was made into a file at path, ready to be sent.
 */
class InvoiceFileSendEvent(val path: String) : IMessageEvent
