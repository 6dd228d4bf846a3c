/*
 * Row holder for diagnostic entries: each bind initializes the IDiagnosticItemViewModel, sets it
 * on the diagnostic row binding and executes the binding straight away.
 */
package com.dorreto.rooleconnect.views.account.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel
import com.dorreto.rooleconnect.databinding.AccountItemListDiagnosticBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

/**
 * Diagnostic item view holder
 */
class DiagnosticListViewHolder(private val binding: AccountItemListDiagnosticBinding) : BindableViewHolder<IDiagnosticItemViewModel>(binding) {

    /**
     * Bind the view model
     */
    override fun bind(viewModel: IDiagnosticItemViewModel, listener: BaseOnItemClickListener)
    {
        viewModel.onInitialize()
        binding.viewModel = viewModel
        // Forcing evaluation here keeps the row in step with the item just bound instead of
        // waiting for the next frame.
        binding.executePendingBindings()
    }
}
