/*
 * Shows the garage list, drawn with Compose inside a data-bound layout. Setup pulls a garage view
 * model from a shared container into the binding, and the Compose content reads that model. Later
 * lifecycle callbacks use the same model to clean up and tag the page.
 */
package com.dorreto.rooleconnect.views.garage.fragments

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.garage.fragments.GarageViewModel
import com.dorreto.rooleconnect.databinding.GarageFragmentGarageBinding
import com.dorreto.rooleconnect.views.garage.components.GarageListBPA
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GarageFragment : Hilt_GarageFragment<GarageFragmentGarageBinding>(R.layout.garage_fragment_garage) {
    private val garageViewModel: GarageViewModel by viewModels()

    companion object {
        var fragmentInstance: GarageFragment ?= null

        // Returns a new instance on every call.
        fun getInstance(): GarageFragment {
            return GarageFragment()
        }
    }

    override fun initDataBinding() {
        // Reuse the view model registered in the IoC container, registering it on first use
        binding?.viewModel = ViewModelsIoC.iocGet<GarageViewModel>(MyViewModel("", GarageViewModel::class)) {
            garageViewModel.onInitialize()
            garageViewModel as GarageViewModel
        }
        binding?.garageListBpa?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Falls back to the fragment-scoped view model when the binding holds none.
                GarageListBPA(binding?.viewModel ?: garageViewModel as IGarageViewModel)
            }
        }
    }

    override fun onDestroy() {
        // Cleanup runs in onDestroy, not when the view alone is destroyed.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.tagView(R.string.tag_view_service_book_garage_page)
        // Requires the binding to be non-null at resume, otherwise this throws.
        binding!!.root.requestLayout()
    }
}
