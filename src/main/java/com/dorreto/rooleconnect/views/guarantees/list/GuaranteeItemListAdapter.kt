/*
 * Adapts an observable list of guarantee rows and reports each row's view type, which the factory
 * uses to create the matching holder.
 */
package com.dorreto.rooleconnect.views.guarantees.list

import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

class GuaranteeItemListAdapter<VM : IGuaranteesItemViewModel, VH : BindableViewHolder<VM>>(
    private val observableList: ObservableList<VM>,
    viewHolderFactory: (viewGroup: ViewGroup, viewType: Int) -> VH,
) :
    BaseListAdapter<VM, VH>(observableList, null, viewHolderFactory) {
    /**
     * The view type is the ordinal of the item's type enum. Reordering that enum changes the ints
     * the view holder factory receives.
     */
    override fun getItemViewType(position: Int): Int {
        return observableList[position].type.ordinal
    }
}
