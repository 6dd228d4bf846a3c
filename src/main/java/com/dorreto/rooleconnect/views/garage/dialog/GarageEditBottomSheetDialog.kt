/*
 * Shows the garage edit bottom sheet with layout garage_dialog_garage_edit and style
 * bottomSheetStyle, and binds it to a view model built around the actionButton callback. All setup
 * happens in initDataBinding, and any dismissal ends in the view model's cleanup.
 */
package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseDorretoDialog
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageEditBottomSheetViewModel
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageEditBottomSheetViewModel
import com.dorreto.rooleconnect.databinding.GarageDialogGarageEditBinding

class GarageEditBottomSheetDialog(
    dialogContext: Context,
    actionButton: () -> Unit
) : BaseDorretoDialog<GarageDialogGarageEditBinding>(
    R.layout.garage_dialog_garage_edit,
    dialogContext,
    R.style.bottomSheetStyle
    ) {

    private val garageEditBottomSheetViewModel =
        GarageEditBottomSheetViewModel(actionButton)

    override fun initDataBinding() {
        binding.viewModel = garageEditBottomSheetViewModel as IGarageEditBottomSheetViewModel
        binding.bottomSheetDialogClose.setOnClickListener {
            dismiss()
        }

        garageEditBottomSheetViewModel.onInitialize()

        // Registered after onInitialize, so cleanup follows both the close button and any other
        // way the dialog is dismissed.
        setOnDismissListener {
            binding.viewModel?.cleanup()
        }
    }

}
