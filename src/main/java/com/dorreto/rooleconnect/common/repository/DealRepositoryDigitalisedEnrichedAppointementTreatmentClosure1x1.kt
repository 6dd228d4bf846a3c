/*
 * A suspend callback that sends the edited mileage as a digitalised garage appointment and acts on
 * the outcome. It reads the text field and builds the request body from the current contract. It
 * then calls the repository. On success it shows a toast, stores the mileage and may open a web
 * view; otherwise it shows an error popup whose button closes it.
 */
package com.dorreto.rooleconnect.common.repository

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentDigitalizedBody
import com.dorreto.rooleconnect.common.services.ResultWrapper
import kotlinx.coroutines.CoroutineScope

internal class DealRepositoryDigitalisedEnrichedAppointementTreatmentClosure1x1(
    val newKilometerValue: ObservableField<String>,
    val repository: DealRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Spaces are stripped so that "12 500" parses as 12500 in toInt below.
        val myKm = newKilometerValue.get()!!.replace(" ", "")
        // The membership and dealership ids are null when there is no current contract;
        // getCurrentContract is called separately for each.
        val body = AppointmentDigitalizedBody(
            repository.contractsRepository.getCurrentContract()?.membershipId,
            repository.contractsRepository.getCurrentContract()?.dealership?.accountId,
            myKm.toInt(),
        )
        val digitalisedAppointment = repository.garageAppointmentDigitalised(body)

        // Any result that is not a Success, whatever its kind, takes the error branch.
        if (digitalisedAppointment is ResultWrapper.Success) {
            repository.navigationService.displayConfirmationToast(
                R.drawable.success_ic,
                R.string.garage_maj_km_toast_message_success,
            )
            repository.updateMileage(myKm)
            // A null or empty redirect URL skips the web view popup.
            digitalisedAppointment.value.data?.redirectUrl?.let {
                if (it.isNotEmpty())
                    repository.navigationPopupService.openBottomSheetWebViewPopupIn(it)
            }

        } else {
            repository.navigationPopupService.openBottomSheetInformationButtonPopupIn(
                R.string.garage_maj_km_toast_title_error,
                R.string.garage_maj_km_toast_message_error,
                "",
                true,
                R.string.garage_maj_km_toast_button_error
            ) {
                repository.navigationPopupService.closeOpenedDialog()
            }
        }
    }

}
