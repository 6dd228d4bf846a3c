/*
 * Registers VehicleIndicatorsViewModel with Hilt's ViewModel multibindings. KeyModule puts the
 * class key into a map with a true value, and BindsModule maps the same class key to the injected
 * view model, typed as ViewModel.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleIndicatorsViewModel_HiltModules {
  private VehicleIndicatorsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleIndicatorsViewModel.class)
    public static boolean provide() {
      // Only the key's presence carries meaning; the value is fixed.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleIndicatorsViewModel.class)
    public abstract ViewModel binds(VehicleIndicatorsViewModel vm);
  }
}
