/*
 * Binds AddOperationViewModel into the layout, routes the close button to its close(), then
 * initializes it; tags the view on every resume and has the view model clean up before
 * destruction.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.AddOperationViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentAddOperationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddOperationFragment :
    DorretoFragment<VehicleFragmentAddOperationBinding>(R.layout.vehicle_fragment_add_operation) {

    private val addOperationViewModel by viewModels<AddOperationViewModel>()

    override fun initDataBinding() {
        binding?.viewModel = addOperationViewModel
        binding?.bottomSheetDialogClose?.setOnClickListener {
            binding?.viewModel?.close()
        }
        addOperationViewModel.onInitialize()
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.tagView(R.string.tag_view_service_book_create_operation)
    }

    override fun onDestroy() {
        // Reached through the binding, so cleanup is skipped if the binding is already null.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}
