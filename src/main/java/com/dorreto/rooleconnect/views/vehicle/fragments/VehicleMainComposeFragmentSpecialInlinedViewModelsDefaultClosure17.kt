package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStoreOwner produced by the given owner producer. */
class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure17(
	val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
	/**
	 * Calls the producer on each invoke, so caching depends on the caller's lazy delegate.
	 */
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
