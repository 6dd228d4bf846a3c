/*
 * Creates onboarding page fragments that each carry a page position and binds each to a page view
 * model kept in ViewModelsIoC under a name built from that position. newInstance stores the
 * position in the arguments, and initDataBinding reads it back. It then reuses or registers the
 * view model, sets its position and only then calls onInitialize. onDestroyView calls cleanup on
 * it.
 */
package com.dorreto.rooleconnect.views.caroole.fragments

import android.os.Bundle
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleOnBoardingPageViewModel
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleOnBoardingPageViewModel
import com.dorreto.rooleconnect.databinding.CarooleFragmentOnboardingPageBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class CarooleOnBoardingPageFragment : BaseFragment<CarooleFragmentOnboardingPageBinding>(R.layout.caroole_fragment_onboarding_page) {

    companion object {
        fun newInstance(position: Int): CarooleOnBoardingPageFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = CarooleOnBoardingPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initDataBinding() {
        // If arguments are missing, position falls back to 0.
        val position = arguments?.getInt("position") ?: 0
        // By lazy, the view model is built only if the factory runs, which the reuse branch never
        // does.
        val onBoardingPageViewModel: CarooleOnBoardingPageViewModel by lazy { CarooleOnBoardingPageViewModel() }
        // Reuse the view model registered for this page, or register a new one
        binding?.viewModel = run {
            // For example, position 2 gives "CaroolePosition2", so fragments for the same position
            // share one view model.
            val named = "CaroolePosition$position"
            val factory: () -> ICarooleOnBoardingPageViewModel = { onBoardingPageViewModel }
            if (ViewModelsIoC.ckeckContains(MyViewModel(named, ICarooleOnBoardingPageViewModel::class))) {
                val key = MyViewModel(named, ICarooleOnBoardingPageViewModel::class)
                val instance = ViewModelsIoC.getInstance(key)
                    ?: error("${key.instance}${if (key.named.isNotBlank()) " named ${key.named}" else ""} is not registered in the IoC container")
                instance.value as ICarooleOnBoardingPageViewModel
            } else {
                val key = MyViewModel(named, ICarooleOnBoardingPageViewModel::class)
                // Initialization of the lazy is synchronized on the ViewModelsIoC object.
                ViewModelsIoC.recordViewModelInstance(key, lazy(ViewModelsIoC, factory))
                ViewModelsIoC.getInstance(key)?.value as ICarooleOnBoardingPageViewModel
            }
        }
        binding?.viewModel?.position?.set(position)

        binding?.viewModel?.onInitialize()
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still available.
        binding?.viewModel?.cleanup()
        super.onDestroyView()
    }
}
