package com.dorreto.rooleconnect.views.garage.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.garage.views.DealershipDialogViewModel
import com.dorreto.rooleconnect.databinding.GarageDialogDealershipBinding
import com.dorreto.rooleconnect.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The dealership sheet: the member's dealership (name, or its logo) and a button that closes it,
 * from DealershipDialogViewModel.
 */
class DealershipBottomSheetDialog(dialogContext: Context) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {
    /**
     * Initialized before init runs, since it is declared above it.
     */
    val binding: GarageDialogDealershipBinding = GarageDialogDealershipBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // The model is bound before onInitialize runs. The pending bindings are executed before
        // the view is attached, so it shows the model's values at once.
        val viewModel = AppGraph.get().viewModelFactory().create(DealershipDialogViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.onInitialize()
        binding.bottomSheetDialogClose.setOnClickListener { dismiss() }
        binding.executePendingBindings()
        setContentView(binding.root)
        // Every dismissal, the close button included, calls cleanup.
        setOnDismissListener { viewModel.cleanup() }
    }
}
