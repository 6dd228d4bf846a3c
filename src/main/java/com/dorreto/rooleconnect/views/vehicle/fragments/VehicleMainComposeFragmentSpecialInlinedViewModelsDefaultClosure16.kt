/*
 * Returns the captured fragment, unchanged, each time it is invoked.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure16(
	val fragment: Fragment
) : () -> Fragment {
	override fun invoke(): Fragment {
		return fragment
	}
}
