package com.dorreto.rooleconnect.views.gooddeals.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks to activate the auto deal dealAutoId with the member's garage; once the backend has
 * recorded it, closes and runs actionOnSuccess, else shows the backend's message.
 */
class DealAutoActivateBottomSheetDialog(
    context: Context,
    private val dealAutoId: String,
    private val actionOnSuccess: () -> Unit,
) : BottomSheetDialog(context) {
    /**
     * Both repositories are resolved through IoC.
     */
    private val dealRepository: IDealRepository by IoC
    private val contractsRepository: IContractsRepository by IoC

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.gooddeals_dialog_deal_auto, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.deal_dialog_title)!!.setText(R.string.deal_auto_activate_title)
        // Shows the matching deal's title from the member's auto deals. No match, or no list,
        // leaves the text empty.
        view.findViewById<TextView>(R.id.deal_dialog_message)!!.text =
            dealRepository.myDealsAuto?.firstOrNull { it.id == dealAutoId }?.title ?: ""
        view.findViewById<TextView>(R.id.deal_dialog_button)!!.apply {
            setText(R.string.deal_auto_activate)
            // The same message view later shows any error.
            setOnClickListener { activate(view.findViewById<TextView>(R.id.deal_dialog_message)!!) }
        }
    }

    private fun activate(message: TextView) {
        // Read at tap time, so it comes from the contract current at that moment.
        val distributorId = contractsRepository.getCurrentContract()?.dealership?.accountId ?: ""
        CoroutineScope(Dispatchers.Main).launch {
            // The backend call runs on IO. The result is handled back on Main, where dismiss and
            // the view update run.
            val result = withContext(Dispatchers.IO) { dealRepository.activateGoodDealAuto(dealAutoId, distributorId) }
            // Success needs both a Success result and no errors in its body. A Success that
            // carries errors is shown as a failure.
            if (result is ResultWrapper.Success && result.value.errors.isNullOrEmpty()) {
                dismiss()
                actionOnSuccess()
            } else {
                // Falls back to the generic error text when errorOf gives nothing.
                message.text = DealFragment.errorOf(result) ?: context.getString(R.string.deal_auto_action_error)
            }
        }
    }
}
