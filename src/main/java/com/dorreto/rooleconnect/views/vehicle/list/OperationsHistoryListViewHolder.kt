/*
 * Binds one services-book item view model into a maintenance history row. bind initializes the
 * view model, attaches it to the binding, wires row clicks to the listener, then flushes the
 * pending bindings.
 */
package com.dorreto.rooleconnect.views.vehicle.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.databinding.VehicleItemListMaintenanceHistoryBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

class OperationsHistoryListViewHolder constructor(
    private val binding: VehicleItemListMaintenanceHistoryBinding
    ) : BindableViewHolder<IServicesBookItemViewModel>(binding) {

    override fun bind(viewModel: IServicesBookItemViewModel, listener: BaseOnItemClickListener?) {
        viewModel.onInitialize()
        binding.viewModel = viewModel;
        // A click passes the view model's toString() text; with a null listener, clicks do
        // nothing.
        binding.root.setOnClickListener { listener?.onItemClick(viewModel.toString()) }
        // Flushing here applies the new view model before the recycled row is drawn, instead of on
        // a later frame.
        binding.executePendingBindings();
    }

}
