package com.dorreto.rooleconnect.views.application.bindings

import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.GuaranteeItemResourcesType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel
import com.dorreto.rooleconnect.databinding.GuaranteesItemListGuaranteeBinding
import com.dorreto.rooleconnect.databinding.GuaranteesItemListTitleBinding
import com.dorreto.rooleconnect.views.guarantees.list.GuaranteeItemListAdapter
import com.dorreto.rooleconnect.views.guarantees.list.GuaranteeListViewHolder

/** The guarantee list: section titles and guarantee cards, each in its own row layout. */
@BindingAdapter("guaranteeItems")
fun setGuaranteeItems(view: RecyclerView, items: ObservableArrayList<IGuaranteesItemViewModel>?) {
    if (items == null) {
        view.adapter = null
        return
    }
    view.adapter = GuaranteeItemListAdapter(items) { parent, viewType ->
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = if (viewType == GuaranteeItemResourcesType.TITLE.ordinal) {
            GuaranteesItemListTitleBinding.inflate(inflater, parent, false)
        } else {
            GuaranteesItemListGuaranteeBinding.inflate(inflater, parent, false)
        }
        GuaranteeListViewHolder<ViewDataBinding, IGuaranteesItemViewModel>(binding)
    }
}
