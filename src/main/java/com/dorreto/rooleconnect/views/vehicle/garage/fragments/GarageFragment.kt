/*
 * Shows the garage list screen by binding a GarageViewModel to the layout and hosting the
 * GarageListBPA composable inside it. initDataBinding shares the view model through the
 * ViewModelsIoC container. It reuses a registered one unless the static flag shows that onDestroy
 * already cleaned it up. onResume sends a view tag that carries a "source" value and then clears
 * that value. The companion object holds state shared by every instance: the cached fragment, the
 * cleanup flag and the tagging settings.
 */
package com.dorreto.rooleconnect.views.vehicle.garage.fragments

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.garage.fragments.GarageViewModel
import com.dorreto.rooleconnect.databinding.GarageFragmentGarageBinding
import com.dorreto.rooleconnect.views.vehicle.garage.components.GarageListBPA
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GarageFragment :
    Hilt_GarageFragment<GarageFragmentGarageBinding>(R.layout.garage_fragment_garage) {

    /**
     * This is the fragment-scoped model. It is used only when it gets registered in the container,
     * or as a fallback for the Compose content.
     */
    private val garageViewModel: GarageViewModel by viewModels()

    override fun initDataBinding() {
        binding?.apply {
            // Reuse the view model registered in the IoC container, or register a lazily initialized one
            val container = ViewModelsIoC
            // A registration is reused only if it exists and was not cleaned up. A cleaned-up
            // model is replaced even when the container still holds its key.
            viewModel = if (!containerViewModelCleanedUp && container.ckeckContains(MyViewModel("", GarageViewModel::class))) {
                val key = MyViewModel("", GarageViewModel::class)
                // If the key is registered but yields no instance, this throws. The message gives
                // the type, plus the name when the name is non-blank.
                val instance = container.getInstance(key)
                    ?: throw IllegalStateException(
                        "${key.instance}${if (key.named.isNotBlank()) " named ${key.named}" else ""} is not registered in the IoC container"
                    )
                instance.value as GarageViewModel
            } else {
                val key = MyViewModel("", GarageViewModel::class)
                // The lazy value is synchronized on the container. onInitialize runs once, on the
                // first read, which the getInstance call below triggers at once.
                container.recordViewModelInstance(key, lazy(container) {
                    garageViewModel.onInitialize()
                    garageViewModel
                })
                // Clearing the flag lets the next binding reuse this registration.
                containerViewModelCleanedUp = false
                container.getInstance(key)?.value as GarageViewModel
            }
        }

        binding?.garageListBpa?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                GarageListBPA(this@GarageFragment.binding?.viewModel ?: garageViewModel)
            }
        }
    }

    override fun onDestroy() {
        // cleanup acts on the bound model, which may be shared through the container. The flag
        // forces the next initDataBinding to register a fresh model.
        binding?.viewModel?.cleanup()
        containerViewModelCleanedUp = true
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (useTag) {
            val bundle = Bundle()
            // If no caller has set a source, "vehicle" is sent. The value is cleared afterwards,
            // so later resumes fall back to "vehicle" again.
            if (source.isEmpty())
                source = "vehicle"
            bundle.putString("source", source)
            binding?.viewModel?.tagView(R.string.tag_view_service_book_garage_page, bundle)
            source = ""
        }
        binding!!.root.requestLayout()
    }

    companion object {
        var fragmentInstance: GarageFragment? = null

        private var containerViewModelCleanedUp = false

        /**
         * Creates one fragment on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): GarageFragment {
            if (fragmentInstance == null)
                fragmentInstance = GarageFragment()
            return fragmentInstance!!
        }

        var source = ""
        var useTag = true
    }
}
