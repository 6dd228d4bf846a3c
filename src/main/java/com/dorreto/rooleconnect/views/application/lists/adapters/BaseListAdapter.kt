package com.dorreto.rooleconnect.views.application.lists.adapters

import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows an observable list of view models: rows come from [factory] (by view type) and are bound
 * to their item; changes to the list reach the rows as they happen.
 */
open class BaseListAdapter<VM, VH : BindableViewHolder<VM>>(
    private val items: ObservableList<VM>,
    private val listener: BaseOnItemClickListener?,
    private val factory: (viewGroup: ViewGroup, viewType: Int) -> VH,
) : RecyclerView.Adapter<VH>() {

    /**
     * Each list change is passed on as the matching adapter notice, so only the touched rows are
     * rebound.
     */
    private val callback = object : ObservableList.OnListChangedCallback<ObservableList<VM>>() {
        override fun onChanged(sender: ObservableList<VM>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<VM>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<VM>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeRemoved(sender: ObservableList<VM>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        // RecyclerView can only announce a single moved item, so a moved range of count items
        // redraws the whole list.
        override fun onItemRangeMoved(sender: ObservableList<VM>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
    }

    /**
     * The list is watched only while attached, so changes made while no RecyclerView shows it are
     * not passed on.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        items.addOnListChangedCallback(callback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        items.removeOnListChangedCallback(callback)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = factory(parent, viewType)

    /**
     * The listener may be null here; each holder decides what a null listener means.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position], listener)

    override fun getItemCount(): Int = items.size
}
