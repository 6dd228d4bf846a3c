package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseDorretoDialog
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MajKmViewModel
import com.dorreto.rooleconnect.databinding.VehicleDialogMajKmBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * A bottom sheet dialog to update the mileage.
 */
class MajKmBottomSheetDialog(
    dialogContext: Context,
    titleMessage: Int,
    message: Int,
    editTitle: Int,
    canDismiss: Boolean,
    titleButton: Int,
    editValue: ObservableField<String>,
    hintValue: ObservableField<Int>,
    actionButton: () -> Unit,
) : BaseDorretoDialog<VehicleDialogMajKmBinding>(
    R.layout.vehicle_dialog_maj_km,
    dialogContext,
    R.style.bottomSheetStyle,
) {

    /**
     * Initialize maj km view model.
     */
    private val majKmViewModel: MajKmViewModel = MajKmViewModel(
        title = ObservableField(titleMessage),
        message = ObservableField(message),
        editTitle = ObservableField(editTitle),
        canDismiss = ObservableField(canDismiss),
        textButton = ObservableField(titleButton),
        km = editValue,
        hint = hintValue,
        actionButton = actionButton,
    )

    /**
     * Initialize all data bindings of this dialog.
     */
    override fun initDataBinding() {
        // Set the view model for the data binding
        binding.viewModel = majKmViewModel

        // Add a listener to dismiss the bottom sheet by clicking on the dismiss button itself
        (binding as VehicleDialogMajKmBinding).bottomSheetDialogClose.setOnClickListener { dismiss() }

        // Initialise the view model
        majKmViewModel.onInitialize()

        // Use this listener in order to clean up the view model
        setOnDismissListener {
            // Reads through the binding, so cleanup does nothing if the binding's view model was
            // cleared.
            binding.viewModel?.cleanup()
        }

        // Define custom format for the odometer
        val symbols = DecimalFormatSymbols().apply {
            // The space grouping separator must match the spaces stripped below before parsing
            // back to Int.
            groupingSeparator = ' '
        }
        // Groups digits by three, e.g. 1234567 is shown as "1 234 567".
        val formatter = DecimalFormat("###,###", symbols)

        // Use this action in order to format the odometer after text changed event
        binding.viewModel?.editViewModel?.get()?.onTextChangeAction = { newText ->
            val oldText = binding.viewModel?.editViewModel?.get()?.value?.get()

            binding.viewModel?.editViewModel?.get()?.endDrawable?.set(
                if (newText.isEmpty()) {
                    // The empty field shows the odometer icon; any text switches to the edit icon.
                    R.drawable.service_book_operation_odometer_ic
                } else {
                    R.drawable.service_book_edit_km
                },
            )

            // Setting the value re-fires this action with the formatted text; it then equals
            // oldText, so the loop stops.
            val formattedText = if (newText.isEmpty()) {
                ""
            } else {
                formatter.format(
                    if (newText.length > 9) {
                        // Above 9 characters the previous value is reformatted, capping input;
                        // "999 999" (7 chars) still passes, while 10 characters fall back.
                        oldText?.replace(" ", "")?.toInt()
                    } else {
                        // Non-digit input other than spaces makes toInt throw
                        // NumberFormatException.
                        newText.replace(" ", "").toInt()
                    },
                )
            }

            // Writes back only when the text changed, which avoids an endless change loop and
            // clears any error on each real edit.
            if (oldText != newText) {
                binding.viewModel?.editViewModel?.get()?.value?.set(formattedText)
                binding.viewModel?.editViewModel?.get()?.isError?.set(false)
            }
        }
    }
}
