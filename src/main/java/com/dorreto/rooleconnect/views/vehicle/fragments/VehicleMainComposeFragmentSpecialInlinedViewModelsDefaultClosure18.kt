/*
 * Hands back the ViewModelStore of an owner that is resolved lazily, on invocation.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure18(
	val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		// The first read of value triggers resolution of the owner.
		return ownerDelegate.value.viewModelStore
	}
}
