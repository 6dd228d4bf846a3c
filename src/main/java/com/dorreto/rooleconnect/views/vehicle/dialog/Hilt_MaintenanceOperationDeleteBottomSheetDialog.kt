package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of MaintenanceOperationDeleteBottomSheetDialog (Hilt's generated base, written by hand: the app runs Dagger without Hilt):
 * the app's component injects the dialog when it is attached.
 */
abstract class Hilt_MaintenanceOperationDeleteBottomSheetDialog : BottomSheetDialogFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (AppGraph.get() as MaintenanceOperationDeleteBottomSheetDialog_GeneratedInjector)
                .injectMaintenanceOperationDeleteBottomSheetDialog(this as MaintenanceOperationDeleteBottomSheetDialog)
        }
    }
}
