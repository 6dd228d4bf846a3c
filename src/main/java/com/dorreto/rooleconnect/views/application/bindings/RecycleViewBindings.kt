package com.dorreto.rooleconnect.views.application.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.GuaranteeItemResourcesType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IChartLegendItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IDrivingChallengeQualificationItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.application.views.BaseItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel
import com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding
import com.dorreto.rooleconnect.databinding.GuaranteesItemListGuaranteeBinding
import com.dorreto.rooleconnect.databinding.GuaranteesItemListTitleBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.application.lists.adapters.BindableViewHolder
import com.dorreto.rooleconnect.views.guarantees.list.GuaranteeItemListAdapter
import com.dorreto.rooleconnect.views.guarantees.list.GuaranteeListViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.databinding.VehicleItemListMaintenanceHistoryBinding
import com.dorreto.rooleconnect.views.vehicle.list.OperationsAdapter
import com.dorreto.rooleconnect.views.vehicle.list.OperationsHistoryListViewHolder

/** The guarantee list: section titles and guarantee cards, each in its own row layout. */
@BindingAdapter("guaranteeItems")
fun setGuaranteeItems(view: RecyclerView, items: ObservableArrayList<IGuaranteesItemViewModel>?) {
    // A null list removes the adapter, so old rows do not stay on screen.
    if (items == null) {
        view.adapter = null
        return
    }
    view.adapter = GuaranteeItemListAdapter(items) { parent, viewType ->
        val inflater = LayoutInflater.from(parent.context)
        // Only TITLE's ordinal gets the title layout; every other view type gets a guarantee card.
        val binding: ViewDataBinding = if (viewType == GuaranteeItemResourcesType.TITLE.ordinal) {
            GuaranteesItemListTitleBinding.inflate(inflater, parent, false)
        } else {
            GuaranteesItemListGuaranteeBinding.inflate(inflater, parent, false)
        }
        GuaranteeListViewHolder<ViewDataBinding, IGuaranteesItemViewModel>(binding)
    }
}

/** The contract screen's rows (guarantees, termination): the title; a tap runs the row's action. */
@BindingAdapter("contractItems")
fun setContractItems(view: RecyclerView, items: ObservableArrayList<IBaseItemViewModel>?) {
    // Items must be BaseItemViewModel, or the cast throws when a row is bound or tapped.
    view.adapter = items?.let { TextRowsAdapter(it, select = { item -> (item as BaseItemViewModel).select() }) { item ->
        (item as BaseItemViewModel).title.get()?.let { view.context.getString(it) } ?: ""
    } }
}

/** The menu sheet's entries, one row each: the entry's title; a tap runs it. */
@BindingAdapter("gloveBoxMenuItems")
fun setGloveBoxMenuItems(view: RecyclerView, items: ObservableArrayList<IMenuItemViewModel>?) {
    // A missing title resource shows an empty row.
    view.adapter = items?.let { TextRowsAdapter(it, select = { item -> item.select() }) { item -> item.title.get()?.let { view.context.getString(it) } ?: "" } }
}

/** A tutorial's steps, one row each: the step's picture above its text. */
@BindingAdapter("paringSteps")
fun setParingSteps(view: RecyclerView, steps: ObservableArrayList<ITutorialItemViewModel>?) {
    view.adapter = steps?.let { TutorialStepsAdapter(it) }
}

/**
 * Rows are built in code: a vertical column with the picture above the text.
 */
private class TutorialStepsAdapter(private val steps: List<ITutorialItemViewModel>) :
    RecyclerView.Adapter<TutorialStepsAdapter.Holder>() {

    class Holder(row: LinearLayout, val image: ImageView, val text: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val pad = (context.resources.displayMetrics.density * 12).toInt()
        /**
         * adjustViewBounds keeps the picture's proportions at full width.
         */
        val image = ImageView(context).apply { adjustViewBounds = true }
        val text = TextView(context).apply { setPadding(0, pad, 0, 0) }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return Holder(row, image, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val step = steps[position]
        // setDrawable clears the picture for null or 0, so a reused row never keeps the last
        // step's image.
        setDrawable(holder.image, step.imageRessource.get())
        val message = step.messageText.get()
        // Likewise, null or 0 empties the text instead of leaving the previous step's message.
        if (message == null || message == 0) holder.text.text = "" else holder.text.setText(message)
    }

    override fun getItemCount(): Int = steps.size
}

/** The glove box's document rows, each bound to its item view model. */
@BindingAdapter("gloveBoxItems")
fun setGloveBoxItems(view: RecyclerView, items: ObservableArrayList<IGloveBoxItemViewModel>?) {
    view.adapter = items?.let { list ->
        BaseListAdapter<IGloveBoxItemViewModel, BindableViewHolder<IGloveBoxItemViewModel>>(list, null) { parent, _ ->
            val binding = GloveboxItemListContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            object : BindableViewHolder<IGloveBoxItemViewModel>(binding) {
                override fun bind(viewModel: IGloveBoxItemViewModel, listener: BaseOnItemClickListener?) {
                    // An item that is not a content item binds null, leaving the row's bound
                    // fields empty.
                    binding.viewModel = viewModel as? IGloveBoxContentItemViewModel
                    // Applies the bindings now rather than on the next frame, so a reused row
                    // never shows its old item.
                    binding.executePendingBindings()
                }
            }
        }
    }
}

/** The last done operations of the service book, one row each; a tap opens the operation. */
@BindingAdapter("historyOperationsItems")
fun setHistoryOperationsItems(view: RecyclerView, items: ObservableArrayList<IServicesBookItemViewModel>?) {
    if (items == null) {
        view.adapter = null
        return
    }
    // The same list instance (identity, not equality) keeps its adapter, so a rebind does not
    // reset rows or scroll.
    if ((view.adapter as? OperationsAdapter)?.items === items) {
        return
    }
    // A layout manager is added only when the layout gives none.
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context)
    }
    view.adapter = OperationsAdapter(items) { parent, _ ->
        OperationsHistoryListViewHolder(VehicleItemListMaintenanceHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

/** Account, contract and about rows: legal articles in their own row, every other item as a menu row. */
@BindingAdapter("accountItems")
fun setAccountItems(view: RecyclerView, items: ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel>?) {
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = items?.let { list ->
        object : BaseListAdapter<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel, BindableViewHolder<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel>>(list, ignoredItemClicks, { parent, viewType ->
            @Suppress("UNCHECKED_CAST")
            if (viewType == 1) com.dorreto.rooleconnect.views.account.list.ArticlesListViewHolder(com.dorreto.rooleconnect.databinding.AccountItemListArticleBinding.inflate(parent))
                as BindableViewHolder<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel>
            else com.dorreto.rooleconnect.views.account.list.AccountListViewHolder(com.dorreto.rooleconnect.databinding.AccountItemListAccountBinding.inflate(parent))
        }) {
            // Legal items get view type 1, the article row in the factory above; everything else
            // is 0.
            override fun getItemViewType(position: Int) =
                if (list[position] is com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ILegalsItemViewModel) 1 else 0
        }
    }
}

/** The beacon diagnostic's checks, one row each. */
@BindingAdapter("diagnosticItems")
fun setDiagnosticItems(view: RecyclerView, items: ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel>?) {
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = items?.let { list ->
        BaseListAdapter(list, ignoredItemClicks) { parent, _ ->
            com.dorreto.rooleconnect.views.account.list.DiagnosticListViewHolder(com.dorreto.rooleconnect.databinding.AccountItemListDiagnosticBinding.inflate(parent))
        }
    }
}

/** For rows whose view model handles its own taps: the list's listener is told nothing. */
val ignoredItemClicks = object : BaseOnItemClickListener {
    // Left empty on purpose: taps are handled by the rows' own view models.
    override fun onItemClick(value: String) {}
}

/** A chart's legend, one line per item. */
@BindingAdapter("chartLegendItems")
fun setChartLegendItems(view: RecyclerView, items: ObservableArrayList<IChartLegendItemViewModel>?) {
    view.adapter = items?.let { TextRowsAdapter(it) { item -> item.text } }
}

/** A challenge's qualification steps, one line each. */
@BindingAdapter("challengeQualificationItems")
fun setChallengeQualificationItems(view: RecyclerView, items: ObservableArrayList<IDrivingChallengeQualificationItemViewModel>?) {
    view.adapter = items?.let { TextRowsAdapter(it) { item -> item.text } }
}

/** Rows of plain text, [text] of each item, a tap running [select]; as pages of a pager they fill it ([page]). */
internal class TextRowsAdapter<T>(
    private val items: List<T>, private val page: Boolean = false, private val select: ((T) -> Unit)? = null, private val text: (T) -> String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each row is a bare TextView with 8 dp padding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val pad = (parent.context.resources.displayMetrics.density * 8).toInt()
        // ViewPager2 requires its pages to fill it, hence MATCH_PARENT height in page mode.
        val height = if (page) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val row = TextView(parent.context).apply {
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        // The item view is the TextView itself, which the cast in onBindViewHolder relies on.
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = text(items[position])
        // Rows only get a click listener when select is given.
        select?.let { action -> holder.itemView.setOnClickListener { action(items[position]) } }
    }

    override fun getItemCount(): Int = items.size
}
