package com.dorreto.rooleconnect.views.gooddeals.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealAutoItemViewModel
import com.dorreto.rooleconnect.databinding.GooddealsItemListDealAutoBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter
import com.dorreto.rooleconnect.views.gooddeals.list.AutoDealListViewHolder
import kotlinx.coroutines.launch

/**
 * Tab 2 of the main tab, start of the deals graph: the member's categories (each opens the filter
 * sheet), deals (each opens its detail) and the auto deals of the garage (an eligible one opens
 * the activate popup, an active one its detail). Loaded from the backend, or from the local base
 * when the repository falls back to it.
 */
class DealsFragment : Fragment(R.layout.gooddeals_fragment_deals) {
    private val dealRepository: IDealRepository by IoC
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()
    private val navigationPopupService: INavigationPopupService
        get() = IoC.getInstance<INavigationPopupService>()

    private val autoDeals = ObservableArrayList<IDealAutoItemViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this graph's controller to the navigation service, which drives the filter and
        // detail navigation from this screen.
        navigationService.dealNavigationController = findNavController()
        view.findViewById<RecyclerView>(R.id.deals_auto_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is given the observable list, so clear and addAll in showAutoDeals
            // update the rows.
            adapter = BaseListAdapter(autoDeals, null) { parent, _ ->
                AutoDealListViewHolder(GooddealsItemListDealAutoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
        // The flows replay nothing: collect before asking the repository to load.
        viewLifecycleOwner.lifecycleScope.launch {
            dealRepository.dealsFlow?.collect { state ->
                when (state) {
                    is FlowUiState.Success -> showDeals(state.data?.bonsPlans.orEmpty())
                    is FlowUiState.Error -> showMessage(getString(R.string.deals_error))
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Error states are ignored here, so the list keeps its last rows.
            dealRepository.dealsAutoFlow?.collect { state ->
                if (state is FlowUiState.Success) showAutoDeals(state.data.orEmpty())
            }
        }
        dealRepository.getGoodDealsHome()
        dealRepository.getGoodDealsAuto()
    }

    private fun showDeals(deals: List<Deal>) {
        // An emission that arrives after the view is gone is dropped.
        val root = view ?: return
        val categories = root.findViewById<LinearLayout>(R.id.deals_categories)!!
        // Both containers are emptied first because this runs on every Success; otherwise rows
        // would repeat.
        categories.removeAllViews()
        // Categories without displayOrder go last. sortedBy is stable, so ties keep the
        // repository's order: orders 2, null, 1 show as 1, 2, null.
        dealRepository.listCategories.sortedBy { it.displayOrder ?: Int.MAX_VALUE }.forEach { category ->
            categories.addView(row(category.name) { navigationService.navigateFromDealHomeToFilter(category.id) })
        }
        val list = root.findViewById<LinearLayout>(R.id.deals_list)!!
        list.removeAllViews()
        deals.forEach { deal -> list.addView(dealRow(requireContext(), deal)) }
        // The message is hidden when deals exist, so an earlier error or empty text does not stay
        // on screen.
        if (deals.isEmpty()) showMessage(getString(R.string.deals_empty)) else root.findViewById<View>(R.id.deals_message)!!.visibility = View.GONE
    }

    private fun showAutoDeals(deals: List<AutoDeal>) {
        autoDeals.clear()
        // The list is rebuilt from scratch on each emission.
        autoDeals.addAll(deals.map { DealAutoItemViewModel(it, ::selectAutoDeal) })
    }

    private fun selectAutoDeal(deal: AutoDeal) {
        // An active deal opens its detail. Any other status opens the popup, and the auto list is
        // refreshed when activation succeeds.
        if (deal.status == AutoDealStatus.ACTIVE.dealStatus) {
            navigationService.navigateToDealInfo(deal.id, DealType.Auto)
        } else {
            navigationPopupService.openBottomSheetDealAutoActivate(deal.id, false) { dealRepository.getGoodDealsAuto() }
        }
    }

    private fun showMessage(message: String) {
        view?.findViewById<TextView>(R.id.deals_message)?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun row(text: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        // Padding values are in pixels, not dp.
        setPadding(0, 16, 0, 16)
        setOnClickListener { onClick() }
    }

    companion object {
        /** A deal's row: its title, then its description; opens the deal's detail. */
        fun dealRow(context: android.content.Context, deal: Deal) = TextView(context).apply {
            // A null title or description is skipped. If both are null, the row is empty but still
            // tappable.
            text = listOfNotNull(deal.title, deal.description).joinToString("\n")
            setPadding(0, 16, 0, 16)
            setOnClickListener { IoC.getInstance<INavigationService>().navigateToDealInfo(deal.id, DealType.MobilityAndLeisure) }
        }
    }
}
