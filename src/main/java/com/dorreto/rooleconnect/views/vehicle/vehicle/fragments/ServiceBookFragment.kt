/*
 * Shows a vehicle's service book. It binds a VehicleViewModel shared through ViewModelsIoC, draws
 * a see-all button and four fast-action cards with Compose, and refreshes the model on each
 * resume. The resume and click handlers reach the model through binding.viewModel, so they do
 * nothing until initDataBinding has set it. onDestroy cleans up the model and asks for garbage
 * collection off the main thread.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.fragments

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentServiceBookBinding
import com.dorreto.rooleconnect.databinding.VehicleLayoutFastActionCardBinding
import com.dorreto.rooleconnect.views.gooddeals.components.SeeAllButton

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServiceBookFragment : Hilt_ServiceBookFragment<VehicleFragmentServiceBookBinding>(
    R.layout.vehicle_fragment_service_book
) {
    companion object {


        /**
         * Cached instance that getInstance creates on its first call and returns on every later
         * call.
         */
        var fragmentInstance: ServiceBookFragment? = null
        /**
         * When false, onResume skips the view-tagging call.
         */
        var useTag: Boolean = true

        fun getInstance(): ServiceBookFragment {
            if (fragmentInstance == null) {
                fragmentInstance = ServiceBookFragment()
            }
            return fragmentInstance!!
        }
    }

    /**
     * Hilt-provided model, used only when the IoC container has no VehicleViewModel registered
     * yet.
     */
    private val vehicleViewModel by viewModels<VehicleViewModel>()


    override fun initDataBinding() {

        // Reuse the view model registered in the IoC container, or register one that is initialized lazily
        binding?.let { dataBinding ->
            val ioc = ViewModelsIoC
            val model: VehicleViewModel
            // Both branches build the same key with an empty name, so lookup and registration
            // match.
            if (ioc.ckeckContains(MyViewModel("", VehicleViewModel::class))) {
                val key = MyViewModel("", VehicleViewModel::class)
                val instance = ioc.getInstance(key)
                    ?: throw IllegalStateException(
                        "${key.instance}${if (key.named.isNotBlank()) " named ${key.named}" else ""} is not registered in the IoC container"
                    )
                model = instance.value as VehicleViewModel
            } else {
                val key = MyViewModel("", VehicleViewModel::class)
                // The lazy block locks on ioc and runs onInitialize once, on first read, which the
                // getInstance call just below triggers.
                ioc.recordViewModelInstance(key, lazy(ioc) {
                    vehicleViewModel.onInitialize()
                    vehicleViewModel
                })
                model = ioc.getInstance(key)?.value as VehicleViewModel
            }
            dataBinding.viewModel = model
        }

        binding?.maintenanceHistoryComposeSeeAll?.setContent {
            // The click looks up binding.viewModel when it happens, so the current model is used.
            SeeAllButton({
                binding?.viewModel?.openMaintenanceHistory()
            })
        }

        // The four fast actions, each on its given card binding
        binding?.servicesBookFastActionsCarrousel?.setContent {
            Row {
                binding?.viewModel?.run { listOf(appointementFastActionViewModel, diagFastActionViewModel, reminderFastActionViewModel, reportFastActionViewModel) }?.forEach { action ->
                    AndroidView({ VehicleLayoutFastActionCardBinding.inflate(LayoutInflater.from(it)).apply { viewModel = action.get(); executePendingBindings() }.root }, Modifier.weight(1f))
                }
            }
        }


    }


    override fun onDestroy() {
        DorretoLogger.log("onDestroy", "System gc")
        binding?.viewModel?.cleanup()

        // gc is requested in an IO-dispatched coroutine after cleanup, so it does not run on the
        // main thread.
        CoroutineScope(Dispatchers.IO)
            .launch {
                Runtime.getRuntime().gc()
                System.gc()
            }


        super.onDestroy()
    }
    override fun onResume() {

        super.onResume()
        if (Companion.useTag) binding?.viewModel?.tagView(R.string.tag_view_service_book)

        // Runs on every resume, in addition to the call made when the model is first registered.
        binding?.viewModel?.onInitialize()


        binding?.viewModel?.headerKmViewModel?.get()?.haveReport()

        // The !! throws if the binding is null when the fragment resumes.
        binding!!.root.requestLayout()

    }


}
