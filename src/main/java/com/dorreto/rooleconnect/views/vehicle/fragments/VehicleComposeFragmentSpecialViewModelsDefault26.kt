package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */

class VehicleComposeFragmentSpecialViewModelsDefault26(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the same instance on every call, never a new fragment.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
