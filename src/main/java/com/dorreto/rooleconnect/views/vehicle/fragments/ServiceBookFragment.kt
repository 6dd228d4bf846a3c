/*
 * Shows the vehicle service book screen and binds it to a VehicleViewModel obtained through
 * ViewModelsIoC. The companion keeps one static instance, which getInstance creates on its first
 * call and setFragmentInstance can replace or clear. On each resume the bound view model is
 * tagged, re-initialized and asked about its header km report. On destroy it is cleaned up, and a
 * garbage collection is requested off the main thread.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentServiceBookBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServiceBookFragment : Hilt_ServiceBookFragment<VehicleFragmentServiceBookBinding>(R.layout.vehicle_fragment_service_book) {

    private val vehicleViewModel: VehicleViewModel by viewModels()

    companion object {
        @JvmStatic
        private var fragmentInstance: ServiceBookFragment? = null

        // Creates a fragment only while the held instance is null, so later calls return the same
        // object until setFragmentInstance(null) clears it.
        fun getInstance(): ServiceBookFragment {
            if (null == fragmentInstance) {
                fragmentInstance = ServiceBookFragment()
            }
            return fragmentInstance!!
        }

        fun getFragmentInstance(): ServiceBookFragment? {
            return this.fragmentInstance
        }

        fun setFragmentInstance(serviceBetaFragment: ServiceBookFragment?) {
            fragmentInstance = serviceBetaFragment
        }
    }

    override fun initDataBinding() {
        getBinding()?.apply {
            // Shared instance from the IoC container, created lazily on first use
            this.viewModel =
                ViewModelsIoC.getInstance<VehicleViewModel>(initialization = {
                    vehicleViewModel.onInitialize()
                    vehicleViewModel
                })
        }
    }

    override fun onDestroy() {
        DorretoLogger.log("onDestroy", "System gc")
        getBinding()?.viewModel?.cleanup()
        // This coroutine runs in a new scope that is not tied to the fragment, so the gc calls can
        // run after the fragment is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            Runtime.getRuntime().gc()
            System.gc()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getBinding()?.viewModel?.tagView(R.string.tag_view_service_book)

        // This call runs on every resume, not only the first one, so the view model is
        // re-initialized each time the screen comes back.
        getBinding()?.viewModel?.onInitialize()
        getBinding()?.viewModel?.headerKmViewModel?.get()?.haveReport()
        // The !! requires the binding to exist by the time onResume runs.
        getBinding()!!.root.requestLayout()
    }

}
