/*
 * Fills one guarantee list row by handing its view model to the binding that matches the view
 * model's concrete class. It then initializes the view model and applies the bindings at once.
 */
package com.dorreto.rooleconnect.views.guarantees.list

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeTitleItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.guarantees.views.GuaranteeItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.guarantees.views.GuaranteeTitleItemViewModel
import com.dorreto.rooleconnect.databinding.GuaranteesItemListGuaranteeBinding
import com.dorreto.rooleconnect.databinding.GuaranteesItemListTitleBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

class GuaranteeListViewHolder<B : ViewDataBinding, VM : IGuaranteesItemViewModel>(
    private var binding: B,
) : BindableViewHolder<VM>(binding) {
    /**
     * The binding's class must match the view model. A title view model on any binding other than
     * GuaranteesItemListTitleBinding throws ClassCastException.
     */
    override fun bind(viewModel: VM, listener: BaseOnItemClickListener?) {
        // Other view model classes leave the binding's variable unset, but they are still
        // initialized below.
        if (viewModel is GuaranteeTitleItemViewModel) {
            (binding as GuaranteesItemListTitleBinding).viewModel =
                viewModel as IGuaranteeTitleItemViewModel
        } else if (viewModel is GuaranteeItemViewModel) {
            (binding as GuaranteesItemListGuaranteeBinding).viewModel =
                viewModel as IGuaranteeItemViewModel
        }
        // Runs on every bind, so a recycled holder initializes its new view model each time.
        viewModel.onInitialize()
        // Applies the bindings now rather than on the next frame, so the row shows its data before
        // it is measured.
        binding.executePendingBindings()
    }
}
