/*
 * Supplies the CreationExtras for a ViewModel whose owner is resolved lazily. A given
 * extrasProducer takes priority. Otherwise it uses the owner's default extras when the owner
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty when it does not.
 */
package com.dorreto.rooleconnect.views.application.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentSpecialInlinedViewModelsDefaultClosure4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
      // Reading ownerDelegate.value forces the lazy owner, but this happens only when no producer
      // was supplied.
      val owner: ViewModelStoreOwner = ownerDelegate.value
      val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
      if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
   }
}
