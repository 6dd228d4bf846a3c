/*
 * Registers ChooseOperationDeclarationViewModel under its class key in two maps. KeyModule's entry
 * is always true and serves only to mark the class as listed, while BindsModule exposes the view
 * model instance as a ViewModel under the same key.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseOperationDeclarationViewModel_HiltModules {
  private ChooseOperationDeclarationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseOperationDeclarationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseOperationDeclarationViewModel.class)
    public abstract ViewModel binds(ChooseOperationDeclarationViewModel vm);
  }
}
