/*
 * Shows the vehicle screen as a three-tab ViewPager2 backed by one VehicleViewModel kept in
 * ViewModelsIoC, so the model's tab position and autoStart value outlive a single fragment view.
 * initDataBinding binds that model, attaches the pager adapter and tab titles, restores the stored
 * tab and registers a page callback that writes every selected position back to the model.
 * onResume acts once on a pending autoStart request and then sets it to NONE. onDestroy cleans up
 * the model, unregisters the callback and requests garbage collection.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentBinding
import com.dorreto.rooleconnect.views.vehicle.pager.VehiclePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehicleFragment : Hilt_VehicleFragment<VehicleFragmentBinding>(R.layout.vehicle_fragment) {

    companion object {
        /**
         * Holds one shared fragment; getInstance builds it on the first call and returns that same
         * object on every later call.
         */
        var fragmentInstance: VehicleFragment? = null
        fun getInstance(): VehicleFragment {
            if (fragmentInstance == null) {
                fragmentInstance = VehicleFragment()
            }
            return fragmentInstance!!
        }
    }

    private val vehicleViewModel by viewModels<VehicleViewModel>()

    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 0 - my maintenance
                // 1 - my garage
                // 2 - glove box

                if (position == 2) {
                    if (binding == null || binding!!.viewModel == null || binding!!.viewModel!!.tabPosition?.get() == null || binding!!.viewModel!!.tabPosition?.get() != 2)
                        binding?.viewModel?.tagView(R.string.tag_view_glove_box_vehicle)
                }
                binding?.viewModel?.tabPosition?.set(position)
            }
        }

    override fun initDataBinding() {
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.apply {
            // Reuse the view model registered in the IoC container, or register it on first use
            viewModel = if (ViewModelsIoC.ckeckContains(MyViewModel("", VehicleViewModel::class))) {
                val key = MyViewModel("", VehicleViewModel::class)
                val instance = ViewModelsIoC.getInstance(key)
                    ?: throw IllegalStateException(
                        key.instance.toString() + (if (key.named.isNotBlank()) " named ${key.named}" else "") + " is not registered in the IoC container"
                    )
                instance.value as VehicleViewModel
            } else {
                val key = MyViewModel("", VehicleViewModel::class)
                ViewModelsIoC.recordViewModelInstance(key, lazy(ViewModelsIoC) {
                    vehicleViewModel.onInitialize()
                    vehicleViewModel
                })
                ViewModelsIoC.getInstance(key)?.value as VehicleViewModel
            }
        }

        // The adapter is attached only while the pager has none, and an IllegalStateException from
        // creating or attaching it is swallowed.
        if (binding?.serviceBookPager?.adapter == null) {
            try {
                binding?.serviceBookPager?.run {
                    adapter = VehiclePagerAdapter(this@VehicleFragment)
                }
            } catch (ex: IllegalStateException) {
            }
        }
        binding?.serviceBookTabLayoutParent?.setupWithViewPager(
            binding!!.serviceBookPager,
            listOf("Mes entretiens", "Mon garage", "Ma boite à gants")
        )
        // Restores the stored tab and falls back to 0 when the model or its tabPosition is null.
        binding?.serviceBookPager?.setCurrentItem(binding?.viewModel?.tabPosition?.get() ?: 0, true)
        // Looks for the pager's inner RecyclerView child and turns off nested scrolling on it.
        binding?.serviceBookPager?.children?.firstOrNull { it is RecyclerView }?.apply {
            (this as RecyclerView).isNestedScrollingEnabled = false
        }
        binding?.serviceBookPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // autoStart is a one-shot request, and each handled case sets it back to NONE.
        when (binding?.viewModel?.autoStart) {
            AutoStartType.MAINTENANCE_PAGE -> {
                CoroutineScope(Dispatchers.Main).launch {
                    binding?.serviceBookPager?.setCurrentItem(0, true)
                }
                binding?.viewModel?.autoStart = AutoStartType.NONE
            }
            AutoStartType.GARAGE_PAGE -> {
                CoroutineScope(Dispatchers.Main).launch {
                    binding?.serviceBookPager?.setCurrentItem(1, true)
                }
                binding?.viewModel?.autoStart = AutoStartType.NONE
            }
            // Unlike the two tab cases, this one waits 200 ms on the IO dispatcher before calling
            // onHeaderClicked. It also resets autoStart only after that wait.
            AutoStartType.VEHICLE_INFOS -> {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(200)
                    binding?.viewModel?.headerKmViewModel?.get()?.onHeaderClicked()
                    binding?.viewModel?.autoStart = AutoStartType.NONE
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        DorretoLogger.log("onDestroy", "System gc")
        binding?.viewModel?.cleanup()
        binding?.serviceBookPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Garbage collection is requested on an IO coroutine after the model cleanup and the
        // callback removal above.
        CoroutineScope(Dispatchers.IO).launch {
            Runtime.getRuntime().gc()
            System.gc()
        }
        super.onDestroy()
    }
}
