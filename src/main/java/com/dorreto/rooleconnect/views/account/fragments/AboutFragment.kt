/*
 * Shows the about screen: when data binding is set up, the AboutViewModel is bound and
 * initialized, back presses go to its close instead of the default back handling, and it is
 * cleaned up when the fragment is destroyed.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.AboutViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentAboutBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class AboutFragment : BaseFragment<AccountFragmentAboutBinding>(R.layout.account_fragment_about) {
    private val aboutViewModel: AboutViewModel by viewModels()
    override fun initDataBinding() {
        binding?.viewModel = aboutViewModel
        binding?.viewModel?.onInitialize()
        activity?.onBackPressedDispatcher.apply {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            this?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        binding?.viewModel?.close()
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }


}
