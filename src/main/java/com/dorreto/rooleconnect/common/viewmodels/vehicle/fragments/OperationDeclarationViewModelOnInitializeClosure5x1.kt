/*
 * Loads the operation whose id the view model holds and fills the declaration form from it. The
 * lookup and the invoice copy run in the calling coroutine, while the form fields are set in a
 * coroutine launched on the main dispatcher, so those fields may be written after the invoices are
 * added. The date shown depends on both the view model's type and the stored operation's own type.
 * Missing values fall back to now, an empty string or a default place. When the lookup returns
 * null, neither the fields nor the invoices are touched.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OperationDeclarationViewModelOnInitializeClosure5x1(private val viewModel: OperationDeclarationViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)
    {
        // The !! throws when no id is set; the lookup result, which may be null, is stored before
        // anything below reads it.
        viewModel.operation.set(viewModel.maintenanceBookService.getOperationWithId(viewModel.idOperation.get()!!))
        // This is the type being declared now, compared separately from the stored operation's
        // operationType.
        val typeToCheck = viewModel.type.get()
        val operation = viewModel.operation.get()
        if (operation != null) {
            // A fresh main-thread scope not tied to the view model, so this body is not awaited
            // before the invoice loop runs.
            CoroutineScope(Dispatchers.Main).launch {
                if(operation.mileage != null) {
                    viewModel.kilometerValue.get()?.value?.set(operation.mileage.toString())
                }
                if(typeToCheck == MaintenanceOperationType.MAINTENANCEDONE &&
                    (operation.operationType == MaintenanceOperationType.REMINDER ||
                            operation.operationType == MaintenanceOperationType.APPOINTMENT)){
                    // A reminder or appointment being marked done never gets a future date: a
                    // missing date or one after now becomes now, so an operation dated next week
                    // shows today, while a past date is kept.
                    if(operation.date == null || operation.date!!.after(Calendar.getInstance().time)) {
                        viewModel.currentDate.set(Calendar.getInstance().time)
                    }
                    else{
                        viewModel.currentDate.set(operation.date)
                    }
                }
                else {
                    viewModel.currentDate.set(operation.date ?: Calendar.getInstance().time)
                }
                // LLLL yields the full standalone month name in French.
                val yearFormat = SimpleDateFormat("dd LLLL yyyy", Locale.FRANCE)
               // currentDate is set here, since both date branches fall back to now when the
               // operation date is missing.
               viewModel.dateDisplay.get()?.dateDisplay?.set(yearFormat.format(viewModel.currentDate.get()!!))
                viewModel.dateDisplay.get()?.currentDate?.set(viewModel.currentDate.get())
                viewModel.priceValue.get()?.value?.set(if(operation.price != null) operation.price.toString() else String())
                viewModel.descriptionValue.get()?.value?.set(operation.details ?: String())
                viewModel.onCategoryChecked()
                // Both a null and a NONDEFINI place type resolve to GARAGEPREFERE.
                viewModel.selectedPlaceType.set(
                    if (operation.placeType != null) {
                        if (operation.placeType != PlaceType.NONDEFINI) {
                            operation.placeType
                        } else PlaceType.GARAGEPREFERE
                    } else PlaceType.GARAGEPREFERE
                )
                viewModel.dealsAutoEnabled.set(
                    viewModel.sessionService.isDealsAutoEnabled()
                )
                // The time is shown only when declaring an appointment, as 24-hour HH:mm taken
                // from the same currentDate.
                if (typeToCheck == MaintenanceOperationType.APPOINTMENT) {
                    val formatTime = SimpleDateFormat("HH:mm", Locale.FRANCE)
                   viewModel.timeDisplay.get()?.timeDisplay?.set(formatTime.format(viewModel.currentDate.get()!!))
                   viewModel.timeDisplay.get()?.currentTime?.set(viewModel.currentDate.get())
                }
            }
        }
        // Reads the stored operation again and copies each invoice into documentList as a
        // GloveBoxFile.
        viewModel.operation.get()?.invoices?.let { invoices ->
            for (invoice in invoices) {
                viewModel.documentList.add(
                    GloveBoxFile(
                        uuid = invoice.uuid,
                        filename = invoice.filename,
                        filePath = invoice.filePath,
                        creationDate = invoice.creationDate
                    )
                )
                // Called after every add, so three invoices trigger three refreshes.
                viewModel.initializeInvoices()
            }
        }
    }
}
