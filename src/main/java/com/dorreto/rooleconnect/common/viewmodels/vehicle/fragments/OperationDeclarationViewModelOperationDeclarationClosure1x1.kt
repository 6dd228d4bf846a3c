/*
 * Submits the maintenance operation filled in on OperationDeclarationViewModel's form and applies
 * the server's answer. When invoked, it reads the form's mileage, price, checked chips, date, time
 * and place, and sends them through maintenanceBookRepository.maintenanceOperationCreate. It then
 * branches on the ResultWrapper. On success it inserts the returned operation into the shared
 * maintenanceBookService.operations list in date order and republishes that list. It also starts
 * follow-up coroutines on the Main and IO dispatchers. All three branches clear isInOperation and
 * hide the progress bar.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.GsonDateDeSerializer
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.addTimeToDate
import com.dorreto.rooleconnect.common.utils.getOperationCategoryTitle
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements suspend (CoroutineScope) -> Unit so an instance can be passed directly as a coroutine
 * launch block; all state comes from the wrapped view model.
 */
internal class OperationDeclarationViewModelOperationDeclarationClosure1x1(
    private val viewModel: OperationDeclarationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Spaces are stripped so a grouped entry such as "12 500" is sent as "12500".
            val stringKm = kilometerValue.get()?.value?.get()?.replace(" ", "")
            // Spaces are stripped and the comma becomes a decimal point, so "1 234,50" is sent as
            // "1234.50".
            val stringPrice = priceValue.get()?.value?.get()?.replace(" ", "")?.replace(",", ".")
            // Collects the values of every checked chip; the !! calls throw if a chip's checked or
            // value observable is empty.
            val chipsTagValue: List<String>? = chipsViewModel.get()?.tags?.filter { it.checked.get()!! }
                ?.map { it.value.get()!! }
            // first throws when no chip is checked, so at least one chip must be selected before
            // this runs; only the first checked chip's title is kept.
            val chipsTag: String =
                chipsViewModel.get()?.tags?.first { it.checked.get()!! }?.title?.get()!!
            // An empty mileage field counts as no mileage, and then null is sent instead of the
            // string.
            val hasMileage = !stringKm.isNullOrEmpty()
            // When a time was picked it is merged into the chosen date; otherwise the date is used
            // as is.
            var date: Date = if (timeDisplay.get() != null) addTimeToDate(
                dateDisplay.get()!!.currentDate?.get()!!,
                timeDisplay.get()!!.currentTime!!.get()!!
            ) else dateDisplay.get()?.currentDate?.get()!!
            // Without a preferred garage the operation is sent with an empty account id
            val tempAccountId =
                if (selectedPlaceType.get() == PlaceType.GARAGEPREFERE && canSelectPlace.get() == true)
                    sessionService.currentContract?.dealership?.accountId else UUID(0, 0).toString()
            // The place type is sent only when place selection is enabled; otherwise it is null.
            val placeType = if (canSelectPlace.get() == true) selectedPlaceType.get() else null
            firebaseSaveDocuments()
            // The date is converted from local time to UTC before the request.
            date = GsonDateDeSerializer.convertLocaleToUtc(date)
            when (val result =
                maintenanceBookRepository.maintenanceOperationCreate(
                    if (hasMileage) stringKm!! else null,
                    chipsTagValue!!,
                    chipsTag,
                    date,
                    type.get()!!,
                    placeType,
                    tempAccountId,
                    descriptionValue.get()?.value?.get(),
                    if (stringPrice?.isNotEmpty()!!) stringPrice else null,
                    documentList.ifEmpty { null }
                )
            ) {
                is ResultWrapper.GenericError -> {
                    // A generic error is logged and reported as a failed transmission.
                    isInOperation = false
                    DorretoLogger.log("Operation", result.errorMessage.toString())
                    transmittedSuccess(false)
                    progressBarVisibility.set(false)
                }

                is ResultWrapper.NetworkError -> {
                    isInOperation = false
                    progressBarVisibility.set(false)
                    // The no-connection sheet's action runs operationDeclaration again, so the
                    // user can retry the whole submission.
                    navigationPopupService.openBottomSheetNoConnectionPopupFragment {
                        operationDeclaration()
                    }
                }

                is ResultWrapper.Success -> {
                    isInOperation = false
                    var transmitted = true

                    // A success response that carries a non-empty errors list is reported as not
                    // transmitted, but its operation is still inserted below.
                    if (result.value.errors != null && result.value.errors?.isNotEmpty() == true) {
                        transmitted = false
                    }

                    var operationInserted = false
                    var operationIndexToInsert = 0

                    // The first operation dated after the new one wins, so the new one goes before
                    // it; if none is later it is appended at the end.
                    maintenanceBookService.operations?.forEachIndexed { index, maintenanceOperation ->
                        if (maintenanceOperation.date?.after(result.value.data?.date)!! && !operationInserted) {
                            // Example: existing operations dated on days 5, 10 and 20 and a new
                            // one on day 12 give index 2, so the list becomes 5, 10, 12, 20.
                            operationInserted = true
                            operationIndexToInsert = index
                        }
                    }

                    if (!operationInserted)
                        maintenanceBookService.operations?.add(result.value.data!!)
                    else
                        maintenanceBookService.operations?.add(operationIndexToInsert, result.value.data!!)

                    // Observers receive the updated list, or an empty list when the service holds
                    // none.
                    maintenanceBookRepository.notifyOperations(
                        FlowUiState.Success(
                            maintenanceBookService.operations ?: arrayListOf()
                        )
                    )

                    // Follow-up work runs on the Main dispatcher and receives hasMileage.
                    CoroutineScope(Dispatchers.Main).launch(
                        block = OperationDeclarationViewModelOperationDeclarationClosure1x1x2(viewModel, hasMileage)
                    )

                    // Declaring an appointment triggers a reload of the good deals for the current
                    // contract.
                    if (type.get() == MaintenanceOperationType.APPOINTMENT) {
                        dealsRepository.getGoodDealsAuto(
                            sessionService.currentContract!!
                        )
                    }

                    if (type.get() == MaintenanceOperationType.MAINTENANCEDONE) {
                        // A completed technical control reloads all operations and shows a
                        // confirmation toast.
                        if (chipsTag == getOperationCategoryTitle("TechnicalControl")) {
                            maintenanceBookService.loadOperations()
                            navigationService.displayConfirmationToast(
                                R.drawable.operation_toast_declaration,
                                R.string.services_book_operation_declaration_ct_toast_message
                            )
                        }
                    }

                    if (transmitted) {
                        if (hasMileage) {
                            // Saving the mileage runs on the IO dispatcher and is not awaited, so
                            // transmittedSuccess(true) can be called before it finishes.
                            CoroutineScope(Dispatchers.IO).launch {
                                val dorreto = sessionService.currentContract?.vehicle
                                    ?: contractsRepository.getVehicleFromDataBase()

                                val mileage = result.value.data?.mileage ?: 0

                                // The stored mileage only increases: with 40000 stored and 38000
                                // returned, nothing is saved and no event is published.
                                if (dorreto.mileage >= mileage) return@launch

                                dorreto.mileage = mileage
                                contractsRepository.saveVehicleToDatabase(dorreto)
                                sessionService.currentContract?.vehicle = dorreto

                                messageService.publish(MaintenanceBookMileageUpdatedEvent())
                            }
                        }

                        transmittedSuccess(true)
                    } else transmittedSuccess(false)

                    CoroutineScope(Dispatchers.Main).launch {
                        // The glove box files are refreshed in a separate Main coroutine after
                        // every success, whether or not the operation was transmitted.
                        gloveBoxService.updateGloveBoxFiles(sessionService.currentContract!!)
                    }

                    // The progress bar is hidden once the follow-up coroutines have been launched,
                    // not when they complete.
                    progressBarVisibility.set(false)
                }
            }
        }
    }
}
