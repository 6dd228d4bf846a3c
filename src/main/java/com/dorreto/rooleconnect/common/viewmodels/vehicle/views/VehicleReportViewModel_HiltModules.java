/*
 * Makes VehicleReportViewModel available to Hilt's view model lookup. BindsModule binds the
 * instance as a ViewModel, and KeyModule adds a true marker; both are keyed by class name through
 * LazyClassKey.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleReportViewModel_HiltModules {
  /**
   * Private and empty, since the class only groups the two nested modules.
   */
  private VehicleReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleReportViewModel.class)
    public abstract ViewModel binds(VehicleReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleReportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
