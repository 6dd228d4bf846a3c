package com.dorreto.rooleconnect.views.gooddeals.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.utils.IoC
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The deals of one category (argument categoryId), over the deals tab; its button goes back to
 * all the deals.
 */
class FilterDealsBottomSheetFragment : BottomSheetDialogFragment() {
    private val dealRepository: IDealRepository by IoC
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gooddeals_fragment_filter_deals, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes "", which matches no category and no deal, so the sheet shows
        // an empty title and list.
        val categoryId = requireArguments().getString("categoryId") ?: ""
        view.findViewById<TextView>(R.id.filter_deals_title)!!.text =
            dealRepository.listCategories.firstOrNull { it.id == categoryId }?.name ?: ""
        val list = view.findViewById<LinearLayout>(R.id.filter_deals_list)!!
        // Reads the deals the repository already holds, with no request. If they are null, the
        // list is empty.
        dealsOfCategory(dealRepository.myDeals.orEmpty(), categoryId).forEach {
            list.addView(DealsFragment.dealRow(requireContext(), it))
        }
        // Back goes through the navigation service rather than dismissing the sheet.
        view.findViewById<View>(R.id.filter_deals_back)!!.setOnClickListener { navigationService.navigateToDeal() }
    }

    companion object {
        /** The deals listed under the category, in their order. */
        fun dealsOfCategory(deals: List<Deal>, categoryId: String) = deals.filter { it.categoriesIds?.contains(categoryId) == true }
    }
}
