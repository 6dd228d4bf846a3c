/*
 * Registers VehicleReportOperationsViewModel with Hilt's ViewModel multibindings. KeyModule adds
 * the class key with a true value, and BindsModule maps that same key to the injected view model,
 * typed as ViewModel.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleReportOperationsViewModel_HiltModules {
  private VehicleReportOperationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleReportOperationsViewModel.class)
    public static boolean provide() {
      // The constant carries no information; the map only needs the key to be present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleReportOperationsViewModel.class)
    public abstract ViewModel binds(VehicleReportOperationsViewModel vm);
  }
}
