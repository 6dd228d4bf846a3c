/*
 * Shows a bottom sheet bound to a fragment-scoped ChooseOperationDeclarationViewModel.
 * initDataBinding attaches the view model, routes the close control to it, initializes it and
 * spaces the operations list, and onDestroy has it clean up.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.ChooseOperationDeclarationViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentChooseOperationDeclarationBinding
import com.dorreto.rooleconnect.views.application.lists.decorators.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseOperationDeclarationBottomSheetFragment :
    DorretoConnectBottomSheetDialogFragment<VehicleFragmentChooseOperationDeclarationBinding>(
        R.layout.vehicle_fragment_choose_operation_declaration
    ) {

    private val chooseOperationDeclarationViewModel by viewModels<ChooseOperationDeclarationViewModel>()

    override fun initDataBinding() {
        // The view model is set first so that the onInitialize call below, which goes through
        // binding.viewModel, reaches it. If the binding is null, neither step happens.
        binding?.viewModel = chooseOperationDeclarationViewModel
        binding?.apply {
            bottomSheetDialogClose?.setOnClickListener {
                this@ChooseOperationDeclarationBottomSheetFragment.binding?.viewModel?.close()
            }
        }

        binding?.viewModel?.onInitialize()

        val space = resources.getDimensionPixelSize(R.dimen.small_margin)

        binding?.chooseOperationsRecyclerView?.addItemDecoration(
            SpaceItemDecoration(space)
        )
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the binding can still reach the view model.
        binding?.viewModel?.cleanup()

        super.onDestroy()
    }
}
