/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. When the owner implements
 * HasDefaultViewModelProviderFactory and its factory is non-null, that factory is used. Every
 * other case falls back to the fragment's default factory.
 */
package com.dorreto.rooleconnect.views.application.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val fragment: Fragment,
  private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    if (factory != null) {
      val defaultFactory: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
      if (defaultFactory != null) {
        return defaultFactory
      }
    }

    // Reached when the owner lacks the interface or returns a null factory, so creating a
    // ViewModel still gets a factory.
    return fragment.defaultViewModelProviderFactory
  }
}
