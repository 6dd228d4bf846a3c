package com.dorreto.rooleconnect.databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import com.dorreto.rooleconnect.R

/** Binding of vehicle_fragment_compose (written by hand): the compose view of the vehicle screens. */
class VehicleFragmentComposeBinding(component: DataBindingComponent?, root: View) : ObservedBinding(component, root) {
    /**
     * !! throws NullPointerException at construction if vehicle_compose_view is missing from the
     * inflated layout.
     */
    val vehicleComposeView: ComposeView = root.findViewById<ComposeView>(R.id.vehicle_compose_view)!!

    override fun refresh() {}
}
