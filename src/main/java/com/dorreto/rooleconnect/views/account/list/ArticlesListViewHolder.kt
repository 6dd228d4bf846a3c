/*
 * Row holder for article items that initializes the ILegalsItemViewModel, sets it on the article
 * binding and flushes the binding immediately.
 */
package com.dorreto.rooleconnect.views.account.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ILegalsItemViewModel
import com.dorreto.rooleconnect.databinding.AccountItemListArticleBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

/**
 * Articles item view holder
 */
class ArticlesListViewHolder(private val binding: AccountItemListArticleBinding) : BindableViewHolder<ILegalsItemViewModel>(binding) {

    /**
     * Bind the view model
     */
    override fun bind(viewModel: ILegalsItemViewModel, listener: BaseOnItemClickListener)
    {
        // Initialized before being handed to the binding, so the values the layout reads on the
        // flush below are the initialized ones.
        viewModel.onInitialize()
        binding.viewModel = viewModel
        // Without this the layout would update on a later frame and a reused row could flash old
        // content.
        binding.executePendingBindings()
    }
}
