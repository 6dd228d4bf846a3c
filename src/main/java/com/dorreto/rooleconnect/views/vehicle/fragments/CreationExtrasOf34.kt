/*
 * Returns CreationExtras for a ViewModel, taking them from the given producer when one exists and
 * otherwise from the store owner held behind the Lazy.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasOf34(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras = this.extrasProducer?.invoke()
      ?: run {
      // Reading value forces the owner's Lazy on first use. Any owner without a default provider
      // factory falls back to CreationExtras.Empty.
      val owner: ViewModelStoreOwner = ownerDelegate.value
      if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
