/*
 * Registers VehicleSOHViewModel with Dagger under a lazy class key. BindsModule adds the view
 * model to a map of ViewModel bindings, and KeyModule adds a true entry under the same key to a
 * map of booleans.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleSOHViewModel_HiltModules {
  private VehicleSOHViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleSOHViewModel.class)
    public abstract ViewModel binds(VehicleSOHViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleSOHViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
