/*
 * Shows the glove box list for the current contract and binds it to a GloveBoxViewModel that is
 * shared through ViewModelsIoC under a key built from the contract's membershipId. initDataBinding
 * assigns the view model before it wires the long-press delete and calls onInitialize. onDestroy
 * cleans that view model up. onResume logs the view with its source and then clears the source.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.glovebox.fragment.GloveBoxViewModel
import com.dorreto.rooleconnect.databinding.GloveboxListBinding
import com.dorreto.rooleconnect.views.vehicle.garage.fragments.GarageFragment
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GloveBoxListFragment : Hilt_GloveBoxListFragment<GloveboxListBinding>(R.layout.glovebox_list) {

    companion object {

        /**
         * Holds the single instance created by getInstance; nothing in this class sets it back to
         * null.
         */
        var fragmentInstance: GloveBoxListFragment? = null

        fun getInstance(): GloveBoxListFragment {
            if (fragmentInstance == null)
                fragmentInstance = GloveBoxListFragment()
            return fragmentInstance!!
        }
    }

    private val gloveBoxViewModel: GloveBoxViewModel by viewModels()

    override fun initDataBinding() {
        binding?.apply {
            // Membership 42 gives the key "GloveBox42", so every fragment on that membership
            // resolves to the same registered view model.
            val contextKey = "GloveBox${gloveBoxViewModel.currentContract?.membershipId}"
            // Reuse the view model registered for this membership, or register this fragment's one
            this.viewModel = if (ViewModelsIoC.ckeckContains(MyViewModel(contextKey, GloveBoxViewModel::class))) {
                val key = MyViewModel(contextKey, GloveBoxViewModel::class)
                val instance = ViewModelsIoC.getInstance(key)
                    ?: error("${key.instance}${if (!key.named.isBlank()) " named ${key.named}" else ""} is not registered in the IoC container")
                instance.value as GloveBoxViewModel
            } else {
                val key = MyViewModel(contextKey, GloveBoxViewModel::class)
                // The lazy is locked on ViewModelsIoC and yields this fragment's viewModels()
                // instance, which is read back straight away.
                ViewModelsIoC.recordViewModelInstance(key, lazy(ViewModelsIoC) { gloveBoxViewModel })
                ViewModelsIoC.getInstance(key)?.value as GloveBoxViewModel
            }
        }
        // A long press anywhere on the list asks the view model to delete a file and consumes the
        // event.
        binding?.gloveBoxRecyclerView?.setOnLongClickListener {
            binding?.viewModel?.gloveBoxDeleteFile()
            return@setOnLongClickListener true
        }
        binding?.viewModel?.onInitialize()
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy while the binding still reaches the view model.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val previousScreenName = gloveBoxViewModel.autoStartSource
        val bundle = bundleOf("source" to previousScreenName)
        binding?.viewModel?.let {
            it.tagView(R.string.tag_view_glove_box_vehicle, bundle)
        }
        GarageFragment.useTag = true
        ServiceBookFragment.useTag = true
        // Clearing the source after tagging means later resumes log an empty source unless it is
        // set again.
        gloveBoxViewModel.autoStartSource = ""
        binding!!.root.requestLayout()
    }
}
