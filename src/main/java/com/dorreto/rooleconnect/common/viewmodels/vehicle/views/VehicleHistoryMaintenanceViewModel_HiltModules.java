/*
 * Registers VehicleHistoryMaintenanceViewModel with Hilt. BindsModule places the injected view
 * model into a ViewModel map keyed by its class. KeyModule places true under the same key, which
 * is how Hilt tells that this class may be created through injection.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleHistoryMaintenanceViewModel_HiltModules {
  private VehicleHistoryMaintenanceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleHistoryMaintenanceViewModel.class)
    public abstract ViewModel binds(VehicleHistoryMaintenanceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleHistoryMaintenanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
