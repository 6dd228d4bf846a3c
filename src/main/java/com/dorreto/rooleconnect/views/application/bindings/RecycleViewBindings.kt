package com.dorreto.rooleconnect.views.application.bindings

import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.databinding.VehicleItemListMaintenanceHistoryBinding
import com.dorreto.rooleconnect.views.vehicle.list.OperationsAdapter
import com.dorreto.rooleconnect.views.vehicle.list.OperationsHistoryListViewHolder

/** The last done operations of the service book, one row each; a tap opens the operation. */
@BindingAdapter("historyOperationsItems")
fun setHistoryOperationsItems(view: RecyclerView, items: ObservableArrayList<IServicesBookItemViewModel>?) {
    if (items == null) {
        view.adapter = null
        return
    }
    if ((view.adapter as? OperationsAdapter)?.items === items) {
        return
    }
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context)
    }
    view.adapter = OperationsAdapter(items) { parent, _ ->
        OperationsHistoryListViewHolder(VehicleItemListMaintenanceHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
