/*
 * Row holder for profile items that runs the item view model's initialization, binds it to the
 * profile row layout and evaluates the bindings synchronously before returning.
 */
package com.dorreto.rooleconnect.views.account.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IProfileItemViewModel
import com.dorreto.rooleconnect.databinding.AccountItemListProfileBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

/**
 * Profil item view holder
 */
class ProfileListViewHolder(private val binding: AccountItemListProfileBinding) : BindableViewHolder<IProfileItemViewModel>(binding) {

    /**
     * Bind the view model
     */
    override fun bind(viewModel: IProfileItemViewModel, listener: BaseOnItemClickListener)
    {
        viewModel.onInitialize()
        binding.viewModel = viewModel
        // Synchronous evaluation means that when bind returns the row already shows this profile
        // item, not the one it held before recycling.
        binding.executePendingBindings()
    }
}
