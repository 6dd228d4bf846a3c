/*
 * Registers VehicleInformationsViewModel through two map contributions keyed by the view model
 * class. BindsModule exposes the class as a ViewModel, and KeyModule marks the same key with true.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleInformationsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested modules are
   * used.
   */
  private VehicleInformationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleInformationsViewModel.class)
    public abstract ViewModel binds(VehicleInformationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleInformationsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
