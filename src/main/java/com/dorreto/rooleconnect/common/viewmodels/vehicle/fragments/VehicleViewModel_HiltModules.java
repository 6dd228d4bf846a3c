/*
 * Registers VehicleViewModel through two map contributions keyed by its class. BindsModule exposes
 * it as a ViewModel, and KeyModule marks the same key with true.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleViewModel_HiltModules {
  private VehicleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the binding maps the VehicleViewModel key to the view model itself,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VehicleViewModel.class)
    public abstract ViewModel binds(VehicleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
