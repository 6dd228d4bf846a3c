package com.dorreto.rooleconnect.common.services.helpers

import com.dorreto.rooleconnect.common.utils.DorretoLogger
import io.reactivex.rxjava3.functions.Action

/**
 * Dispose action of a subscription to the message bus: logs that messages of eventType are no longer
 * listened to (as MessageService.subscribe does).
 */
class MessageServiceSubscribeClosure(private val eventType: Class<*>) : Action {
    /**
     * This runs when the subscription is disposed. It only logs, using the event class's full
     * name.
     */
    override fun run() {
        DorretoLogger.log("DorretoLog Message dispose", eventType.name)
    }
}
