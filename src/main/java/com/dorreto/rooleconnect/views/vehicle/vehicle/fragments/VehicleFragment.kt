/*
 * Shows a three-page ViewPager2 with tabs for one vehicle, backed by a VehicleViewModel that holds
 * the selected tab and a one-shot autoStart request. initDataBinding initializes the view model,
 * attaches the adapter, binds the tab titles, restores the saved tab and registers a callback that
 * writes each page change back to the view model. onResume reads autoStart to jump to a page or
 * open the header, then resets it. onDestroy cleans up the view model, unregisters the callback
 * and requests garbage collection off the main thread.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.fragments

import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.vehicle.vehicle.fragments.VehicleViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentBinding
import com.dorreto.rooleconnect.views.vehicle.vehicle.pager.VehiclePagerAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehicleFragment : DorretoFragment<VehicleFragmentBinding>(R.layout.vehicle_fragment) {

    private val vehicleViewModel by viewModels<VehicleViewModel>()

    override fun initDataBinding() {
        // Uses the view lifecycle rather than the fragment's, so layout bindings stop updating
        // once the view is destroyed.
        this.binding?.lifecycleOwner = viewLifecycleOwner

        //initialize and attach viewModel
        this.binding?.run {
            // The view model is initialized before it is handed to the layout, so the first
            // binding pass sees initialized state.
            this@VehicleFragment.vehicleViewModel.onInitialize()
            this.viewModel = this@VehicleFragment.vehicleViewModel
        }

        //pager
        if (binding?.serviceBookPager?.adapter == null)
            // The adapter is built only when the pager has none; if construction throws
            // IllegalStateException, the pager is left without an adapter.
            try {
                binding?.serviceBookPager?.adapter = VehiclePagerAdapter(this)
            } catch (exc: IllegalStateException) {
            }

        // The title order must match the page indexes used in onResume: 0 maintenance, 1 garage, 2
        // glove box.
        binding?.serviceBookTabLayoutParent?.setupWithViewPager(
            binding?.serviceBookPager!!, listOf("Mes entretiens", "Mon garage", "Ma boite à gants")
        )

        binding?.serviceBookPager?.run {
            // Restores the last selected tab from the view model, falling back to page 0 when
            // nothing is stored.
            this.setCurrentItem(binding?.viewModel?.tabPosition?.get() ?: 0, true)
        }

        //fix nested scroll
        binding?.serviceBookPager?.children?.firstOrNull { it is RecyclerView }?.let {
            (it as RecyclerView).isNestedScrollingEnabled = false
        }

        // With swiping off, pages change only through the tabs or setCurrentItem.
        binding?.serviceBookPager?.isUserInputEnabled = false
        binding?.serviceBookPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Held as a property so onDestroy can unregister the very instance that was registered.
     */
    private val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Saving the position lets a re-created view reopen on the same tab.
            binding?.viewModel?.tabPosition?.set(position)
        }
    }

    override fun onDestroy() {
        DorretoLogger.log("onDestroy", "System gc")
        binding?.viewModel?.cleanup()
        binding?.serviceBookPager?.unregisterOnPageChangeCallback(pageChangeCallback)

        // The GC requests run on an IO thread so they never block the main thread during teardown.
        CoroutineScope(Dispatchers.IO).launch {
            Runtime.getRuntime().gc()
            System.gc()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        //auto start associated page
        when(binding?.viewModel?.autoStart) {
            // Each page case switches pages on the view lifecycle scope, then sets autoStart to
            // NONE so the jump happens only once.
            AutoStartType.MAINTENANCE_PAGE -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding?.serviceBookPager?.setCurrentItem(0, true)
                    binding?.viewModel?.autoStart = AutoStartType.NONE
                }
            }
            AutoStartType.GARAGE_PAGE -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding?.serviceBookPager?.setCurrentItem(1, true)
                    binding?.viewModel?.autoStart = AutoStartType.NONE
                }
            }
            AutoStartType.VEHICLE_DOCUMENTS -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding?.serviceBookPager?.setCurrentItem(2, true)
                    binding?.viewModel?.autoStart = AutoStartType.NONE
                }
            }
            // After a 200 ms delay the header is opened; only VEHICLE_INFOS is reset, so
            // CAROOL_DIAG and SOH_DIAG remain set afterwards.
            AutoStartType.VEHICLE_INFOS, AutoStartType.CAROOL_DIAG, AutoStartType.SOH_DIAG -> {
                CoroutineScope(Dispatchers.IO).launch {
                    //short delay before opening the header
                    delay(200)

                    //display vehicle infos
                    binding?.viewModel?.headerKmViewModel?.get()?.onHeaderClicked()

                    //reset autoStart
                    if (binding?.viewModel?.autoStart == AutoStartType.VEHICLE_INFOS)
                        binding?.viewModel?.autoStart = AutoStartType.NONE
                }
            }
            else -> {}
        }
    }

}
