package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup that shows a maintenance operation: its name, date and mileage.
 */
class OperationBottomSheetDialog(dialogContext: Context, operation: MaintenanceOperation) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_operation_title, listOfNotNull(operation.name, operation.date?.let { java.text.DateFormat.getDateInstance().format(it) }, operation.mileage?.let { "$it km" }).joinToString("\n"), true)
    }
}
