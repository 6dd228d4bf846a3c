package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of MaintenanceOperationDeleteBottomSheetDialog (Hilt's generated base, written by hand: the app runs Dagger without Hilt):
 * the app's Dagger component injects the dialog's @Inject members when it is attached.
 */
abstract class Hilt_MaintenanceOperationDeleteBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so @Inject members are set before onCreate. The
        // cast throws for any subclass other than MaintenanceOperationDeleteBottomSheetDialog.
        AppGraph.get().injectMaintenanceOperationDeleteBottomSheetDialog(this as MaintenanceOperationDeleteBottomSheetDialog)
    }
}
