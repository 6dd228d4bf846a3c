package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * An operation's invoice was sent: its file (uuid, name, local path) and the operation it belongs to.
 */
class InvoiceFileSentEvent(val uuid: String, val filename: String?, val filePath: String?, val operationId: String) : IMessageEvent
