package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * An invoice was sent to the glove box (uuid, filename, local path) for the operation operationId.
 */
class InvoiceFileSentEvent(val uuid: String, val filename: String?, val filePath: String?, val operationId: String) : IMessageEvent
