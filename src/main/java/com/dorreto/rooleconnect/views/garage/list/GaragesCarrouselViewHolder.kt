/*
 * Binds a garage item view model to a carousel row and reports taps on the whole row to the
 * listener with the dealer's account id.
 */
package com.dorreto.rooleconnect.views.garage.list

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel
import com.dorreto.rooleconnect.databinding.GarageItemCarouselGarageBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

class GaragesCarrouselViewHolder(
        private val binding: GarageItemCarouselGarageBinding
) : BindableViewHolder<IGarageItemViewModel>(binding) {
    override fun bind(viewModel: IGarageItemViewModel, listener: BaseOnItemClickListener?) {
        viewModel.onInitialize()

        binding.viewModel = viewModel

        // A null account id is sent as an empty string, and with no listener a tap does nothing.
        binding.root.setOnClickListener { listener?.onItemClick(viewModel.dealer.accountId ?: "") }

        // Applies the binding immediately rather than waiting for the next frame.
        binding.executePendingBindings()
    }
}
