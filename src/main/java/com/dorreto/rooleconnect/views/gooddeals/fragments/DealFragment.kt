package com.dorreto.rooleconnect.views.gooddeals.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One deal (arguments dealId, type), from the backend. A deal of a partner offers its custom link
 * (opened, or the backend's message when it refuses one); an auto deal of the garage can be
 * activated (popup) or deactivated.
 */
class DealFragment : Fragment(R.layout.gooddeals_fragment_deal) {
    private val dealRepository: IDealRepository by IoC
    private val contractsRepository: IContractsRepository by IoC
    private val navigationPopupService: INavigationPopupService
        get() = IoC.getInstance<INavigationPopupService>()

    /**
     * A missing argument becomes "", and that empty id is still sent to the repository.
     */
    private val dealId get() = requireArguments().getString("dealId") ?: ""
    /**
     * The current contract's dealership account id. It is "" when there is no contract or no
     * dealership.
     */
    private val distributorId get() = contractsRepository.getCurrentContract()?.dealership?.accountId ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.deal_back)!!.setOnClickListener { findNavController().popBackStack() }
        // Only DealType.Auto loads an auto deal. Any other or absent type loads a partner deal.
        if (requireArguments().getSerializable("type") == DealType.Auto) loadAutoDeal() else loadDeal()
    }

    private fun loadDeal() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected before the button can ask for a link, so the reply to
            // getGoodDealCustomLink lands here. When the flow is null, no link is ever shown.
            dealRepository.dealsLinkFlow?.collect { state ->
                when (state) {
                    is FlowUiState.Success -> openLink(state.data.orEmpty())
                    is FlowUiState.Error -> showMessage(state.message)
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { dealRepository.getGoodDealById(dealId) }
            // A Success without data is treated like a failure.
            val deal = (result as? ResultWrapper.Success)?.value?.data
            if (deal == null) {
                // The backend's own message comes first. The generic text is used only when there
                // is none or it is blank.
                showMessage(errorOf(result) ?: getString(R.string.deals_error))
                return@launch
            }
            show(deal.title, deal.description)
            showButton(R.string.deal_get_link) { dealRepository.getGoodDealCustomLink(dealId) }
        }
    }

    private fun openLink(link: String) {
        if (link.isEmpty()) {
            showMessage(getString(R.string.deal_link_empty))
            return
        }
        // The link is also written on screen, so it stays visible when no app can open it.
        // runCatching drops that failure.
        showMessage(link)
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }

    private fun loadAutoDeal() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { dealRepository.getAutoDealById(dealId, distributorId) }
            val deal = (result as? ResultWrapper.Success)?.value?.data
            if (deal == null) {
                showMessage(getString(R.string.deal_auto_web_service_error_on_get_detail))
                return@launch
            }
            showAutoDeal(deal)
        }
    }

    private fun showAutoDeal(deal: AutoDeal) {
        show(deal.title, deal.subTitle)
        // The status text is compared with ACTIVE's dealStatus. Any other status, null included,
        // offers activation.
        if (deal.status == AutoDealStatus.ACTIVE.dealStatus) {
            showButton(R.string.deal_auto_deactivate) { deactivate() }
        } else {
            showButton(R.string.deal_auto_activate) {
                navigationPopupService.openBottomSheetDealAutoActivate(deal.id, false) {
                    // After activation, the repository's auto list is refreshed and this deal is
                    // reloaded, so the button switches to deactivate.
                    dealRepository.getGoodDealsAuto()
                    loadAutoDeal()
                }
            }
        }
    }

    private fun deactivate() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { dealRepository.deactivateGoodDealAuto(dealId, distributorId) }
            // A Success that carries errors counts as a failure. errorOf then reads its first
            // message.
            if (result is ResultWrapper.Success && result.value.errors.isNullOrEmpty()) {
                dealRepository.getGoodDealsAuto()
                loadAutoDeal()
                showMessage(getString(R.string.deal_auto_deactivate_success))
            } else {
                showMessage(errorOf(result) ?: getString(R.string.deal_auto_action_error))
            }
        }
    }

    private fun show(title: String?, description: String?) {
        view?.findViewById<TextView>(R.id.deal_title)?.text = title ?: ""
        view?.findViewById<TextView>(R.id.deal_description)?.text = description ?: ""
    }

    private fun showButton(text: Int, onClick: () -> Unit) {
        view?.findViewById<TextView>(R.id.deal_button)?.apply {
            setText(text)
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    private fun showMessage(message: String) {
        view?.findViewById<TextView>(R.id.deal_message)?.text = message
    }

    companion object {
        /** The backend's first error message, from a reply's errors or an error reply's body. */
        fun errorOf(result: ResultWrapper<DorretoResponse<*>>): String? = when (result) {
            is ResultWrapper.Success -> result.value.errors?.firstOrNull()?.message
            is ResultWrapper.GenericError -> runCatching {
                // The error body is parsed as a DorretoResponse. An unparsable body yields null
                // through runCatching, and a blank message is turned into null by takeIf.
                Gson().fromJson(result.responseBody, DorretoResponse::class.java)?.errors?.firstOrNull()?.message
            }.getOrNull()
            else -> null
        }?.takeIf { it.isNotBlank() }
    }
}
