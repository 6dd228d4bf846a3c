/*
 * Turns an invoice-file-sent event into a GloveBoxFile and hands it, together with the event's
 * operation id, to the view model so that the current operation is edited with that file.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.InvoiceFileSentEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class VehicleViewModelInitializeMessagingInlinedSubscribeClosure4<T : Any>(
    private val eventType: Class<*>,
    private val viewModel: VehicleViewModel
) : Consumer<T> {
    override fun accept(it: T) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        val event = it as InvoiceFileSentEvent

        DorretoLogger.log("InvoiceFileSentEvent", "editCurrentOperation")
        // Only uuid, filename and filePath are copied into the file. The operation id is passed
        // separately as a named argument.
        viewModel.editCurrentOperation(
            GloveBoxFile(
                uuid = event.uuid,
                filename = event.filename,
                filePath = event.filePath
            ),
            operationId = event.operationId
        )
    }
}
