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
        // The view model is initialized once per fragment instance, and a controller is handed
        // over again only when the view and its nested host have been recreated.
        // Looked up in onResume rather than at creation, once the fragment's view and its
        // nested host are in place.
        val controller = binding!!.navHostServiceBookFragmentContainer.findNavController()
        if (navController !== controller) {
            if (navController == null) vehicleNavViewModel.onInitialize()
            navController = controller
            vehicleNavViewModel.setVehicleNavController(controller)
        }
    }
}
