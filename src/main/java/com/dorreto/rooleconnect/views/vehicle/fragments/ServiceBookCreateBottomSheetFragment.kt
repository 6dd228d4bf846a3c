/*
 * Hosts a bottom sheet bound to a ServiceBookCreateViewModel. In initDataBinding, the view model
 * is initialized and then attached to the binding. In onDestroy, the view model the binding still
 * holds is cleaned up before the superclass teardown runs.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.viewModels

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.ServiceBookCreateViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentTutorialServiceBookBinding

class ServiceBookCreateBottomSheetFragment : BaseKeyBoardBottomSheetFragment<VehicleFragmentTutorialServiceBookBinding> ( R.layout.vehicle_fragment_tutorial_service_book ) {

    /**
     * The viewModels() delegate creates this lazily on first access and keeps it scoped to this
     * fragment.
     */
    private val createServiceBookViewModel: ServiceBookCreateViewModel by viewModels()

    override fun initDataBinding() {
        createServiceBookViewModel.onInitialize()
        binding?.viewModel = createServiceBookViewModel
    }

    override fun onDestroy() {
        // If the binding or its view model is null, cleanup is skipped.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}
