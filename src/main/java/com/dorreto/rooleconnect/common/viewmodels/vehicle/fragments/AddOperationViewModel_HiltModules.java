/*
 * Registers AddOperationViewModel in two maps keyed by its class. KeyModule adds a constant true
 * entry that only marks the class as present, and BindsModule puts the view model itself into a
 * map typed by ViewModel.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddOperationViewModel_HiltModules {
  private AddOperationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddOperationViewModel.class)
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
    @LazyClassKey(AddOperationViewModel.class)
    public abstract ViewModel binds(AddOperationViewModel vm);
  }
}
