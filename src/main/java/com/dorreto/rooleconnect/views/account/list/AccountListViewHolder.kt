/*
 * Row holder for the account list that initializes the item view model, attaches it to the row
 * binding and forces the binding to evaluate at once, so a recycled row shows the new item right
 * away.
 */
package com.dorreto.rooleconnect.views.account.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooleconnect.databinding.AccountItemListAccountBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

/**
 * Account item view holder
 */
class AccountListViewHolder(private val binding: AccountItemListAccountBinding) : BindableViewHolder<IBaseItemViewModel>(binding) {

    /**
     * Bind the view model
     */
    override fun bind(viewModel: IBaseItemViewModel, listener: BaseOnItemClickListener)
    {
        viewModel.onInitialize()
        binding.viewModel = viewModel
        // Applies the new view model now rather than on the next frame, so the row never shows the
        // previous item's values.
        binding.executePendingBindings()
    }
}
