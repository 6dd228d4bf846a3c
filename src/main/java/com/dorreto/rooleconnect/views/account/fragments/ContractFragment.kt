/*
 * Runs the contract screen: it binds ContractViewModel to the layout and starts it, sends the
 * system back press to the view model's close, tags the view on every resume, and cleans the view
 * model up on destroy.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.ContractViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentContractBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class ContractFragment : BaseFragment<AccountFragmentContractBinding>(R.layout.account_fragment_contract) {

    private val contractViewModel: ContractViewModel by viewModels()

    override fun initDataBinding() {
        this.binding?.viewModel = this.contractViewModel
        this.binding?.viewModel?.onInitialize()

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // enabled from the start, so it replaces the default back action.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.viewModel?.close()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        this.binding?.viewModel?.tagView(R.string.tag_view_contract)
    }

    override fun onDestroy() {
        this.binding?.viewModel?.cleanup()
        super.onDestroy()
    }

}
