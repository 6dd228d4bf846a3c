/*
 * Shows one onboarding page, identified by the index passed to newInstance under the "position"
 * key. initDataBinding reads that index back, stores it in the view model's position field, binds
 * the view model and initializes it. The view model is initialized again on every resume and
 * cleaned up just before the fragment is destroyed.
 */
package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOnBoardingPageViewModel
import com.dorreto.rooleconnect.common.viewmodels.connexion.views.OnBoardingPageViewModel
import com.dorreto.rooleconnect.databinding.ConnexionFragmentOnboardingPageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingPageFragment : BaseFragmentViewModel<ConnexionFragmentOnboardingPageBinding>(R.layout.connexion_fragment_onboarding_page) {

    private val onBoardingPageViewModel: OnBoardingPageViewModel by viewModels()

    override fun initDataBinding() {
        binding?.viewModel = onBoardingPageViewModel as IOnBoardingPageViewModel
        // If there are no arguments, or no "position" entry, the page falls back to index 0.
        onBoardingPageViewModel.position.set(arguments?.getInt("position") ?: 0)
        onBoardingPageViewModel.onInitialize()
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.onInitialize()
    }

    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    companion object {
        fun newInstance(position: Int): OnBoardingPageFragment {
            val args = Bundle()
            // This key must match the one read in initDataBinding, or every page would show index
            // 0.
            args.putInt("position", position)

            val fragment = OnBoardingPageFragment()
            fragment.arguments = args

            return fragment
        }
    }

}
