/*
 * Adds OperationDeclarationViewModel to two class-keyed maps. KeyModule contributes a constant
 * true that only records the class as present, and BindsModule contributes the view model, typed
 * as ViewModel, under the same class key.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OperationDeclarationViewModel_HiltModules {
  private OperationDeclarationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OperationDeclarationViewModel.class)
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
    @LazyClassKey(OperationDeclarationViewModel.class)
    public abstract ViewModel binds(OperationDeclarationViewModel vm);
  }
}
