package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStoreOwner produced by the given owner producer. */
class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure2(
	val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
	/**
	 * Calls the producer on every invoke; repeated calls are not cached here.
	 */
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
