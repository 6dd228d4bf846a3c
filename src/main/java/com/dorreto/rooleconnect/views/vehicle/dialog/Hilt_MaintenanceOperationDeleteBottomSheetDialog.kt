package com.dorreto.rooleconnect.views.vehicle.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of MaintenanceOperationDeleteBottomSheetDialog (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_MaintenanceOperationDeleteBottomSheetDialog : BottomSheetDialogFragment()
