/*
 * Registers VehicleNavViewModel with Hilt under its class key: KeyModule contributes a true entry
 * to a map of view model keys, and BindsModule contributes the injected VehicleNavViewModel to a
 * map of ViewModel instances.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleNavViewModel_HiltModules {
  private VehicleNavViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleNavViewModel.class)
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
    @LazyClassKey(VehicleNavViewModel.class)
    public abstract ViewModel binds(VehicleNavViewModel vm);
  }
}
