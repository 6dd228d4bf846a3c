/*
 * Contributes GarageViewModel to two maps keyed by its class: the view model itself as a
 * ViewModel, and the flag true.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GarageViewModel_HiltModules {
  private GarageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the injected GarageViewModel is used directly as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GarageViewModel.class)
    public abstract ViewModel binds(GarageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Its only job is to put the class key in the Boolean map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GarageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
