/*
 * Registers VehicleReportStepViewModel for Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map, and KeyModule puts true into a boolean map under the same LazyClassKey,
 * which keys the entry by class name rather than by Class object.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleReportStepViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private VehicleReportStepViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleReportStepViewModel.class)
    public abstract ViewModel binds(VehicleReportStepViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleReportStepViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
