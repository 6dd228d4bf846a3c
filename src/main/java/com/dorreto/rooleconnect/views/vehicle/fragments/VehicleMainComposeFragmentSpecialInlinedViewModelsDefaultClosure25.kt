/*
 * Chooses a ViewModelProvider.Factory: the owner's own default when available, otherwise the
 * fragment's default factory.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure25(
	val fragment: Fragment,
	val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return ownerDelegate.value.let { owner ->
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelProviderFactory
			} else {
				// A null result here makes the elvis use the fragment's factory.
				null
			}
		} ?: fragment.defaultViewModelProviderFactory
	}
}
