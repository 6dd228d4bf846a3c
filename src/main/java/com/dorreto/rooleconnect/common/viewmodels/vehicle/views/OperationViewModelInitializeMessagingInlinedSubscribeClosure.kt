/*
 * For each event it receives, this RxJava consumer logs the configured event type's name and then
 * calls the model's dismissAction.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.common.events.CloseOperationDetailEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class OperationViewModelInitializeMessagingInlinedSubscribeClosure<T>(private val eventType: Class<T>, private val model: OperationViewModel) : Consumer<Any> {
    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        // The cast throws for any other type, so dismissAction runs only for
        // CloseOperationDetailEvent.
        val evt  = it as CloseOperationDetailEvent
        model.dismissAction.invoke()
    }
}
