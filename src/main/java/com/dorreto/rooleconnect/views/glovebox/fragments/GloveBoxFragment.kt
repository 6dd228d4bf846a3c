/*
 * Binds the glove box screen to a GloveBoxViewModel that is shared per contract through
 * ViewModelsIoC, keyed by the contract's membershipId. A later fragment for the same contract
 * reuses the registered instance instead of its own. After binding, the bound model is
 * initialized, tagged on resume and cleaned up on destroy.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.glovebox.fragment.GloveBoxViewModel
import com.dorreto.rooleconnect.databinding.GloveboxFragmentBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GloveBoxFragment : BaseFragment<GloveboxFragmentBinding>(R.layout.glovebox_fragment) {

    private val gloveBoxViewModel by viewModels<GloveBoxViewModel>()

    override fun initDataBinding() {
        if (binding != null) {
            // reuse the view model registered for this contract, or register this fragment's one
            val key = "GloveBox${gloveBoxViewModel.currentContract?.membershipId}"
            if (ViewModelsIoC.ckeckContains(MyViewModel(key, GloveBoxViewModel::class))) {
                val model = MyViewModel(key, GloveBoxViewModel::class)
                val instance = ViewModelsIoC.getInstance(model)
                    ?: error("${model.instance}${if (model.named.isNotBlank()) " named ${model.named}" else ""} is not registered in the IoC container")
                binding?.viewModel = instance.value as GloveBoxViewModel
            } else {
                ViewModelsIoC.recordViewModelInstance(MyViewModel(key, GloveBoxViewModel::class),
                    lazy(ViewModelsIoC) {
                        gloveBoxViewModel
                    })
                binding?.viewModel =
                    (ViewModelsIoC.getInstance(MyViewModel(key, GloveBoxViewModel::class))?.value) as GloveBoxViewModel
            }
        }

        // A long press anywhere on the list asks the bound model to delete a file; returning true
        // consumes the event so no click follows.
        binding?.gloveBoxList?.gloveBoxRecyclerView?.setOnLongClickListener {
            binding?.viewModel?.gloveBoxDeleteFile()
            return@setOnLongClickListener true
        }

        // init the viewModel
        binding?.viewModel?.onInitialize()
    }


    override fun onResume() {
        super.onResume()
        val mViewModel = binding?.viewModel
        if (mViewModel is IBaseAppViewModel) {
            mViewModel?.apply {
                this.tagView(R.string.tag_view_glove_box)
            }
        }
    }

    /**
     * Cleanup hits whichever model was bound, which may be the shared registered instance rather
     * than this fragment's own.
     */
    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}
