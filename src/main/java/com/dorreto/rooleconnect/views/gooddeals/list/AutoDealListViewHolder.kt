/*
 * Fills one auto deal row of a list by handing its item view model to the row's data-bound layout.
 */
package com.dorreto.rooleconnect.views.gooddeals.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel
import com.dorreto.rooleconnect.databinding.GooddealsItemListDealAutoBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

class AutoDealListViewHolder(private val binding: GooddealsItemListDealAutoBinding) : BindableViewHolder<IDealAutoItemViewModel>(binding) {

    /**
     * The view model is initialized before it is set on the binding, so the layout reads
     * initialized values. The click listener is ignored.
     */
    override fun bind(viewModel: IDealAutoItemViewModel, listener: BaseOnItemClickListener?) {
        viewModel.onInitialize()
        binding.viewModel = viewModel
        // Applies the binding right away instead of on the next frame, so the row shows this
        // item's values at once.
        binding.executePendingBindings()
    }
}
