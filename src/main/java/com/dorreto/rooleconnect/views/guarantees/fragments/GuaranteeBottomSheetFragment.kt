/*
 * Shows a guarantee's details in a bottom sheet. initDataBinding takes the Guarantee from the
 * navigation arguments, sets it on a GuaranteeDetailViewModel and then initializes that view
 * model. It also binds the view model and routes the close button to its back method. onDestroy
 * cleans the view model up.
 */
package com.dorreto.rooleconnect.views.guarantees.fragments

import androidx.fragment.app.viewModels

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.viewmodels.guarantees.fragments.GuaranteeDetailViewModel
import com.dorreto.rooleconnect.databinding.GuaranteesFragmentDetailBinding

class GuaranteeBottomSheetFragment : BaseKeyBoardBottomSheetFragment<GuaranteesFragmentDetailBinding>(R.layout.guarantees_fragment_detail) {
    private val guarantee: Guarantee by lazy {
        GuaranteeBottomSheetFragmentArgs.fromBundle(requireArguments()).guarantee
    }

    private val guaranteeDetailViewModel: GuaranteeDetailViewModel by viewModels()

    override fun initDataBinding() {
        binding?.viewModel = guaranteeDetailViewModel
        // The guarantee is set before onInitialize, so that initialization runs with it already in
        // place.
        guaranteeDetailViewModel.guarantee.set(guarantee)
        guaranteeDetailViewModel.onInitialize()
        binding?.bottomSheetDialogClose?.setOnClickListener {
            binding?.viewModel?.back()
        }
    }

    override fun onDestroy() {
        // The view model is reached through the binding, so cleanup is skipped if the binding is
        // already null.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}
