/*
 * Chooses which ViewModelProvider.Factory builds a ViewModel. The store owner's default factory is
 * used when it has one, otherwise the fragment's default factory.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryOf35(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the owner on first call, so this must not run before the owner can be
    // produced.
    val owner: ViewModelStoreOwner = ownerDelegate.value
    return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null)
        ?: thisViewModels.defaultViewModelProviderFactory
  }
}
