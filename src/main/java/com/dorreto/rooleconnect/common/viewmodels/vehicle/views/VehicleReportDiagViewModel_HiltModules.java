/*
 * Registers VehicleReportDiagViewModel with Hilt's ViewModel multibindings. KeyModule adds the
 * class key with a true value, and BindsModule maps the same key to the injected view model, typed
 * as ViewModel.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleReportDiagViewModel_HiltModules {
  private VehicleReportDiagViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleReportDiagViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the map matters; the value never varies.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleReportDiagViewModel.class)
    public abstract ViewModel binds(VehicleReportDiagViewModel vm);
  }
}
