/*
 * Registers OperationViewModel for Hilt. BindsModule maps its class key to the injected instance
 * as a ViewModel, and KeyModule maps the same key to true, marking the class as available through
 * Hilt's view model factory.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OperationViewModel_HiltModules {
  private OperationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OperationViewModel.class)
    public abstract ViewModel binds(OperationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OperationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
