/*
 * Logs the expected type's name and casts the payload to GloveBoxDeleteEvent, which throws for any
 * other type. It then has the view model delete its currently selected file.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.GloveBoxDeleteEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

internal class OperationDeclarationViewModelOnInitializeInlinedSubscribeClosure2<T>(private val eventType: Class<T>, private val viewModel: OperationDeclarationViewModel) :
    Consumer<Any> {

    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        val event = it as GloveBoxDeleteEvent

       viewModel.deleteSelectedFile()
    }
}
