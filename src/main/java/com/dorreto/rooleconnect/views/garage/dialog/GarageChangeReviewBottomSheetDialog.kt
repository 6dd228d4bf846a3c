package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.Observable
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageChangeReviewViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The garage change review: the chosen [dealer], the reasons (one to pick) and the send button of
 * GarageChangeReviewViewModel; once the contract has changed, the change is confirmed and its button
 * closes the sheet.
 */
class GarageChangeReviewBottomSheetDialog(dialogContext: Context, dealer: Dealer) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {
    val viewModel: GarageChangeReviewViewModel = AppGraph.get().viewModelFactory().create(GarageChangeReviewViewModel::class.java)

    init {
        setContentView(R.layout.garage_dialog_change_reason)
        viewModel.dealer.set(dealer)
        viewModel.close = { dismiss() }
        viewModel.onInitialize()
        findViewById<View>(R.id.bottom_sheet_dialog_close)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.garage_change_review_dealer)?.text = listOfNotNull(dealer.name, dealer.address).joinToString("\n")
        val reasons = findViewById<RadioGroup>(R.id.garage_change_review_reasons)!!
        viewModel.itemsInAppReview.forEach { item ->
            reasons.addView(RadioButton(context).apply {
                text = item.type.get()?.title
                isChecked = item.value.get() == true
                setOnClickListener { item.select() }
            })
        }
        val send = findViewById<Button>(R.id.garage_change_review_send)!!
        // The contract flow gives its current value at once: only a contract that comes after the
        // send counts as the change.
        send.setOnClickListener {
            viewModel.isChange.set(false)
            viewModel.validationButton.get()?.click()
        }
        findViewById<Button>(R.id.change_garage_button)!!.setOnClickListener { viewModel.showGarageButton.get()?.click() }
        val update = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show(send, reasons)
        }
        viewModel.isChange.addOnPropertyChangedCallback(update)
        viewModel.isLoading.addOnPropertyChangedCallback(update)
        viewModel.validationButton.get()?.title?.addOnPropertyChangedCallback(update)
        show(send, reasons)
        setOnDismissListener { viewModel.cleanup() }
    }

    private fun show(send: Button, reasons: RadioGroup) {
        val changed = viewModel.isChange.get() == true && viewModel.isLoading.get() == true
        findViewById<TextView>(R.id.garage_change_review_title)?.setText(if (changed) R.string.garages_change_dialog_item_title else viewModel.messageTitle.get()!!)
        findViewById<TextView>(R.id.garage_change_review_message)?.setText(if (changed) R.string.garages_change_dialog_item_content else viewModel.messageInfo.get()!!)
        reasons.visibility = if (changed) View.GONE else View.VISIBLE
        send.visibility = if (changed) View.GONE else View.VISIBLE
        send.isEnabled = viewModel.isLoading.get() != true
        viewModel.validationButton.get()?.title?.get()?.let { send.setText(it) }
        findViewById<Button>(R.id.change_garage_button)?.apply {
            visibility = if (changed) View.VISIBLE else View.GONE
            viewModel.showGarageButton.get()?.title?.get()?.let { setText(it) }
        }
    }
}
