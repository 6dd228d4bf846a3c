package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.glovebox.fragment.GloveBoxTutorialViewModel
import com.dorreto.rooleconnect.databinding.GloveboxFragmentTutorialBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseBottomSheetFragment

class GloveBoxTutoBottomSheetFragment : BaseBottomSheetFragment<GloveboxFragmentTutorialBinding>(R.layout.glovebox_fragment_tutorial) {

    /**
     * Scoped to this fragment, so the view model survives configuration changes of the sheet.
     */
    private val gloveBoxTutorialViewModel by viewModels<GloveBoxTutorialViewModel>()

    override fun initDataBinding() {
        binding?.viewModel = gloveBoxTutorialViewModel
        gloveBoxTutorialViewModel.onInitialize()
        // The sheet is shown outside the nav graphs: its close dismisses it (going back would quit from the main tab).
        binding?.executePendingBindings()
        binding?.bottomSheetDialogClose?.setOnClickListener { dismiss() }
    }

    /**
     * Cleanup runs in onDestroy rather than onDestroyView, and before super so the binding is
     * still reachable.
     */
    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}
