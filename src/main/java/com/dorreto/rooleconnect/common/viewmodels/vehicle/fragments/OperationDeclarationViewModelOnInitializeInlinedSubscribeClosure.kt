/*
 * Handles an event from an RxJava consumer by logging the expected type's name and casting the
 * payload to InvoiceFileSentEvent. It then appends a GloveBoxFile built from that event to the
 * view model's documentList and refreshes the invoices. The file's creation date is the time of
 * handling.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.InvoiceFileSentEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

import java.util.Calendar

import kotlinx.coroutines.launch

internal class OperationDeclarationViewModelOnInitializeInlinedSubscribeClosure<T>(private val eventType: Class<T>, private val viewModel: OperationDeclarationViewModel) :
    Consumer<Any> {

    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        // The cast throws ClassCastException for any other payload, before anything is launched.
        val event = it as InvoiceFileSentEvent

        // Work in viewModelScope is cancelled when the view model is cleared, so a late event may
        // never be added.
        viewModel.viewModelScope.launch {
            viewModel.documentList.add(
                GloveBoxFile(
                    uuid = event.uuid,
                    filename=event.filename,
                    filePath=event.filePath,
                    creationDate = Calendar.getInstance().time
                )
            )
            viewModel.initializeInvoices()
        }
    }
}
