package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleNavViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentNavBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleNavFragment : Hilt_VehicleNavFragment<VehicleFragmentNavBinding>(R.layout.vehicle_fragment_nav) {
    private val vehicleNavViewModel: VehicleNavViewModel by viewModels()

    private var navController: NavController? = null

    override fun initDataBinding() {
    }

    override fun onResume() {
        super.onResume()
        // The null check makes this setup run once per fragment instance, so repeated resumes do
        // not re-initialize the view model or hand it another controller.
        if (navController == null) {
            // Looked up in onResume rather than at creation, once the fragment's view and its
            // nested host are in place.
            navController = binding!!.navHostServiceBookFragmentContainer.findNavController()
            vehicleNavViewModel.onInitialize()
            vehicleNavViewModel.setVehicleNavController(navController!!)
        }
    }
}
