/*
 * Sends an edit of an existing maintenance operation through the repository, then applies the
 * result to the view model and its shared services. The edit is built from the view model's form
 * fields: mileage, price, checked tags, date and optional time, place type, account id and
 * attached documents. On success it deletes the glove-box files the response lists plus the
 * pending ones, swaps the edited operation into the cached list at the same index, shows toasts,
 * and launches follow-up closures on IO and Main. Each failure branch clears the in-progress flag
 * and hides the progress bar.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.addTimeToDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * Implements a suspend function type so an instance can be passed straight to launch as the
 * coroutine block.
 */
internal class OperationDeclarationViewModelOperationEditionClosure1x1(
    private val viewModel: OperationDeclarationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val wrapper: ResultWrapper<DorretoResponse<MaintenanceOperation>>
            var accountId: String?
            val date: Date
            val place: String?
            var i: Int
            var z: Boolean
            val valueDate = ArrayList<GloveBoxFile>()
            // The mileage text with its spaces removed is stored in place, so "12 500" becomes
            // "12500"; plain let also runs when the value is null, so the nested block always
            // executes.
            kilometerValue.get()?.value?.get()?.replace(" ", "").let {
                place = it
                // Removes spaces and turns the comma into a dot, so "1 234,50" becomes "1234.50".
                priceValue.get()?.value?.get()?.replace(" ", "")?.replace(",", ".")
                    .let { price ->
                        val tagSelected = chipsViewModel.get()?.tags?.filter { tag -> tag.checked.get()!! }
                            ?.map { tag -> tag.value.get()!! }!!
                        // i is 1 only when mileage was entered; it decides whether mileage is sent
                        // and which follow-up work runs after success.
                        i = if (place.isNullOrEmpty()) 0 else 1
                        if (documentList.isNotEmpty())
                            valueDate.addAll(documentList)
                        // When a time is shown it is merged into the chosen date; otherwise the
                        // date is sent alone.
                        date = if (timeDisplay.get() != null) {
                            addTimeToDate(
                                dateDisplay.get()?.currentDate?.get()!!,
                                timeDisplay.get()?.currentTime!!.get()!!
                            )
                        } else
                            dateDisplay.get()?.currentDate?.get()!!

                        // Without a preferred garage, an empty UUID is sent as the account id
                        accountId = if (selectedPlaceType.get() == PlaceType.GARAGEPREFERE && canSelectPlace.get() == true) {
                            sessionService.currentContract?.dealership?.accountId
                        } else
                            UUID(0L, 0L).toString()

                        // The place type is sent only while place selection is enabled; otherwise
                        // null.
                        val typePlace = if (canSelectPlace.get() == true) {
                            selectedPlaceType.get()
                        } else null
                        // Called before the request is sent.
                        firebaseSaveDocuments()
                        // The title is taken from the first checked tag, and an empty document
                        // list is sent as null.
                        wrapper =
                            maintenanceBookRepository.maintenanceOperationEdition(
                                operation.get()?.id!!,
                                if (i == 1) place else null,
                                tagSelected,
                                chipsViewModel.get()?.tags?.first { value -> value.checked.get()!! }?.title?.get()!!,
                                date,
                                type.get()!!,
                                typePlace,
                                accountId,
                                descriptionValue.get()?.value?.get(),
                                if (price!!.isNotEmpty()) price else null,
                                valueDate.ifEmpty { null }
                            )
                    }
            }
            // wrapper is always assigned by this point, because both let blocks run
            // unconditionally.
            when (wrapper) {
                is ResultWrapper.Success -> {
                    var positionLiResult = false
                    var indexItem = 0
                    var usedOperation = MaintenanceOperation()
                    isInOperation = false
                    // z is true when the response has no errors, and also when the errors list is
                    // null.
                    z = (wrapper as ResultWrapper.Success<DorretoResponse<MaintenanceOperation>>).value.errors?.isEmpty() ?: true
                    val erreur = (wrapper as ResultWrapper.Success<DorretoResponse<MaintenanceOperation>>).value.data?.deletedElements.orEmpty()
                    for (err in erreur) {
                        // selectUuid must be set before each deleteSelectedFile call, because the
                        // service works on the selected id rather than on a passed-in one.
                        gloveBoxService.selectUuid = err
                        gloveBoxService.deleteSelectedFile(sessionService.currentContract!!)
                    }
                    // Files queued for deletion in the form are removed the same way, after the
                    // ones the server listed.
                    for (doc in documentsToDelete) {
                        gloveBoxService.selectUuid = doc
                        gloveBoxService.deleteSelectedFile(sessionService.currentContract!!)
                    }
                    // The loop does not stop at a match, so with duplicate ids the last matching
                    // index wins.
                    maintenanceBookService.operations?.forEachIndexed { index, item ->
                        if (item.id == (wrapper as ResultWrapper.Success<DorretoResponse<MaintenanceOperation>>).value.data?.id) {
                            positionLiResult = true
                            indexItem = index
                            usedOperation = item
                        }
                    }
                    // Replace the edited operation at its original position
                    if (positionLiResult) {
                        // Removing and then inserting at indexItem keeps the list order: an
                        // operation at index 3 is replaced at index 3.
                        maintenanceBookService.operations?.remove(usedOperation)
                        maintenanceBookService.operations?.add(
                            indexItem,
                            (wrapper as ResultWrapper.Success<DorretoResponse<MaintenanceOperation>>).value.data!!
                        )
                        // Observers only hear of the change when the operation was found in the
                        // cache.
                        maintenanceBookRepository.notifyOperations(FlowUiState.Success(maintenanceBookService.operations ?: arrayListOf()))
                    }
                    // Shown only when an existing operation is changed into a completed
                    // maintenance from another type.
                    if (idOperation.get() !=null && type.get() == MaintenanceOperationType.MAINTENANCEDONE && previousType.get() != MaintenanceOperationType.MAINTENANCEDONE) navigationService.displayConfirmationToast(
                        R.drawable.operation_toast_declaration,
                        R.string.services_book_operation_declaration_toast_message
                    )
                    // This second check can fire together with the first one, so both toasts may
                    // appear.
                    if (idOperation.get() !=null && type.get() == MaintenanceOperationType.MAINTENANCEDONE && chipsViewModel.get()?.tags?.first { value -> value.checked.get()!! }?.value?.get()!! == "TechnicalControl") navigationService.displayConfirmationToast(
                        R.drawable.operation_toast_declaration,
                        R.string.services_book_operation_declaration_ct_toast_message
                    )
                    // Booking an appointment refreshes the deals for the current contract.
                    if (type.get() == MaintenanceOperationType.APPOINTMENT) dealsRepository.getGoodDealsAuto(sessionService.currentContract!!)
                    if (z) {
                        if (i != 0) {
                            // The IO follow-up runs only when there are no response errors and
                            // mileage was sent.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = OperationDeclarationViewModelOperationEditionClosure1x1x5(viewModel, wrapper)
                            )
                        }
                        transmittedSuccess(true)
                    } else {
                        transmittedSuccess(false)
                    }
                    // These new scopes are not children of the caller's scope, so cancelling the
                    // caller does not cancel them.
                    CoroutineScope(Dispatchers.Main).launch(
                        block = OperationDeclarationViewModelOperationEditionClosure1x1x6(viewModel)
                    )
                    CoroutineScope(Dispatchers.Main).launch(
                        block = OperationDeclarationViewModelOperationEditionClosure1x1x7(viewModel, i != 0)
                    )
                    // Hidden right after the launches, without waiting for them to finish.
                    progressBarVisibility.set(false)
                }
                is ResultWrapper.GenericError -> {
                    isInOperation = false
                    progressBarVisibility.set(false)
                    DorretoLogger.log("Operation", (wrapper as ResultWrapper.GenericError).errorMessage.toString())
                    transmittedSuccess(false)
                }
                is ResultWrapper.NetworkError -> {
                    isInOperation = false
                    progressBarVisibility.set(false)
                    // The popup's retry runs operationDeclaration again.
                    navigationPopupService.openBottomSheetNoConnectionPopupFragment {
                        operationDeclaration()
                    }
                }
            }
        }
    }
}
