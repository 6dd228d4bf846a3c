/*
 * Drives the profile screen. It puts a fragment-scoped view model into the layout binding and
 * starts it, and sends system back presses to the view model's close. On each resume it records a
 * view tag, and it asks the view model to clean up on destroy.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.ProfileViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentProfileBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class ProfileFragment : BaseFragment<AccountFragmentProfileBinding>(R.layout.account_fragment_profile) {

    private val profileViewModel by viewModels<ProfileViewModel>()

    override fun initDataBinding() {

        binding?.viewModel = profileViewModel

        profileViewModel.onInitialize()

        // Passing true enables the callback at once, so it takes every back press while this view
        // exists. Tying it to viewLifecycleOwner removes it when the view is torn down.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.viewModel?.close()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.tagView(R.string.tag_view_account_profile)
    }

    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

}
