/*
 * On every emission, this collector removes the document whose id equals
 * gloveBoxService.selectUuid from the view model's invoice list. If the current operation holds an
 * invoice with that uuid, it also asks editCurrentOperation to delete it. The emitted value is
 * never read.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.FlowCollector

internal class OperationViewModelOnInitializeClosure2x1 (val viewModel: OperationViewModel):
    FlowCollector<FlowUiState<ArrayList<GloveBoxFile>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<GloveBoxFile>>) {
        val uuidList:ArrayList<String> = ArrayList<String>()

        if (viewModel.operation.get() != null) {
            // A null invoices list counts as empty, so find yields null and nothing is queued.
            val filteredInvoices = viewModel.operation.get()!!.invoices.orEmpty().find { it.uuid == viewModel.gloveBoxService.selectUuid }
            if (filteredInvoices != null) {
                uuidList.add(viewModel.gloveBoxService.selectUuid)
            }

        }

        // Attempt to find the item to remove
        val itemToRemove: IGloveBoxItemViewModel? = viewModel.invoices.firstOrNull { item ->
            item is IGloveBoxContentItemViewModel && item.document.documentId == viewModel.gloveBoxService.selectUuid
        }

        // If the item exists, remove it from the list
        itemToRemove?.let {
            // Only the first matching item is removed, even if duplicates exist.
            viewModel.invoices.remove(it)
        }

        // The list is filled only when an operation exists, so operation is non-null here, though
        // its id must also be non-null.
        if(uuidList.isNotEmpty()){
            viewModel.editCurrentOperation(viewModel.operation.get()!!.id!!, documentsToDelete = uuidList)
        }

    }
}
