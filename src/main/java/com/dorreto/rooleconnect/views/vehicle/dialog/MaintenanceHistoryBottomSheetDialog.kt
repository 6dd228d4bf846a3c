package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleHistoryMaintenanceViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.views.application.bindings.setHistoryOperationsItems
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The maintenance history sheet ("see all" of the service book): every done operation, newest
 * first (a tap opens it), and a button to add one.
 */
class MaintenanceHistoryBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.bottomSheetStyle) {

    /**
     * The view model is created when the dialog is constructed, not when it is shown. Its cleanup
     * runs on dismiss.
     */
    val viewModel: VehicleHistoryMaintenanceViewModel =
        AppGraph.get().viewModelFactory().create(VehicleHistoryMaintenanceViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.vehicle_dialog_maintenance_history)
        super.onCreate(savedInstanceState)
        // dismissAction is set before onInitialize, so it is in place while initialization runs.
        viewModel.dismissAction = { dismiss() }
        viewModel.onInitialize()
        // The list view must exist in the layout, because !! throws otherwise. The close and add
        // views are optional.
        setHistoryOperationsItems(findViewById<RecyclerView>(R.id.maintenance_history_list)!!, viewModel.pastMaintenances)
        findViewById<View>(R.id.bottom_sheet_dialog_close)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.maintenance_history_add)?.setOnClickListener { viewModel.addHistoryMaintenanceOperation() }
        // cleanup runs on every dismissal, whether it comes from close, dismissAction or the
        // system.
        setOnDismissListener { viewModel.cleanup() }
    }
}
