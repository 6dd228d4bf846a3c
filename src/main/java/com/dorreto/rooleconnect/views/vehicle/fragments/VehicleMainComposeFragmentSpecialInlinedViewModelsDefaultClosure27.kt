package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStoreOwner produced by the given owner producer. */
class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure27(
	val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
	/**
	 * Each invoke reruns the producer; a lazy wrapper is needed for a single owner.
	 */
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
