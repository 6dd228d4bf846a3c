package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import com.dorreto.rooleconnect.R

import com.dorreto.rooleconnect.views.application.dialog.bindInformationDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The maintenance history sheet (plain: its title and message).
 */
class MaintenanceHistoryBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        bindInformationDialog(this, R.string.popup_maintenance_history_title, context.getString(R.string.popup_maintenance_history_message), true)
    }
}
