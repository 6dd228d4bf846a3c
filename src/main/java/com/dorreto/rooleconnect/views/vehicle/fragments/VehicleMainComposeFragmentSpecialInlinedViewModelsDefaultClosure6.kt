/*
 * Returns the captured fragment itself on every invocation.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure6(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke() = fragment
}
