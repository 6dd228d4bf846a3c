package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageChangeReviewViewModel
import com.dorreto.rooleconnect.databinding.GarageDialogGarageChangeReviewBinding
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The garage change review on its binding: the chosen [dealer], the reasons (one to pick) and the
 * send button of GarageChangeReviewViewModel; once the contract has changed, the change is confirmed
 * and its button closes the sheet.
 */
class GarageChangeReviewBottomSheetDialog(dialogContext: Context, dealer: Dealer) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {
    val viewModel: GarageChangeReviewViewModel = AppGraph.get().viewModelFactory().create(GarageChangeReviewViewModel::class.java)

    /**
     * The dealer and close are set before onInitialize, so the model starts with the chosen dealer
     * and can already close the sheet.
     */
    init {
        val binding = GarageDialogGarageChangeReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.dealer.set(dealer)
        viewModel.close = { dismiss() }
        viewModel.onInitialize()
        binding.viewModel = viewModel
        binding.bottomSheetDialogClose.setOnClickListener { dismiss() }
        binding.garageChangeReviewRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.garageChangeReviewRecyclerView.adapter = ReasonsAdapter()
        // The contract flow gives its current value at once: only a contract that comes after the
        // send counts as the change.
        viewModel.isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Only the start of loading resets isChange. The end of loading leaves it to the
            // model.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.isLoading.get() == true) viewModel.isChange.set(false)
            }
        })
        // Cleanup runs on every dismissal, including one triggered by the model's close.
        setOnDismissListener { viewModel.cleanup() }
    }

    /** One radio button per reason, checked as its item's value says. */
    private inner class ReasonsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The count is read live from the model on every layout pass.
         */
        override fun getItemCount() = viewModel.itemsInAppReview.size

        /**
         * A bare RadioButton per row, with no layout file.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(RadioButton(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = viewModel.itemsInAppReview[position]
            (holder.itemView as RadioButton).apply {
                text = item.type.get()?.title
                isChecked = item.value.get() == true
                // The selection rule lies in select(). The whole list is rebound so every button
                // shows its new state.
                setOnClickListener { item.select(); notifyDataSetChanged() }
            }
        }
    }
}
