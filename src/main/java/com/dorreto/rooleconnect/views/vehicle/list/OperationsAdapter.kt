package com.dorreto.rooleconnect.views.vehicle.list

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder

/**
 * A list of service-book operations; the holders report a tap by the item's string form, which
 * selects that item (opens the operation).
 */
class OperationsAdapter(
    val items: ObservableArrayList<IServicesBookItemViewModel>,
    factory: (ViewGroup, Int) -> BindableViewHolder<IServicesBookItemViewModel>
) : BaseListAdapter<IServicesBookItemViewModel, BindableViewHolder<IServicesBookItemViewModel>>(items, object : BaseOnItemClickListener {
    /**
     * The tap is matched by toString. If two items print alike the first wins, and with no match
     * nothing happens.
     */
    override fun onItemClick(value: String) {
        items.firstOrNull { it.toString() == value }?.select()
    }
}, factory)
