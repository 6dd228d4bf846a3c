/*
 * Row holder for settings entries: bind prepares the ISettingsItemViewModel, attaches it to the
 * settings row binding and applies the bindings immediately.
 */
package com.dorreto.rooleconnect.views.account.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ISettingsItemViewModel
import com.dorreto.rooleconnect.databinding.AccountItemListSettingsBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

/**
 * Settings item view holder
 */
class SettingsListViewHolder(private val binding: AccountItemListSettingsBinding) : BindableViewHolder<ISettingsItemViewModel>(binding) {

    /**
     * Bind the view model
     */
    override fun bind(viewModel: ISettingsItemViewModel, listener: BaseOnItemClickListener)
    {
        viewModel.onInitialize()
        binding.viewModel = viewModel
        // Flushing now avoids the row showing a previous settings entry until the next frame is
        // laid out.
        binding.executePendingBindings()
    }
}
