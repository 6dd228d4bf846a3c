/*
 * Registers GarageChangeViewModel in two class-keyed maps: one maps the key to the view model
 * typed as ViewModel, the other maps it to the flag true.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GarageChangeViewModel_HiltModules {
  private GarageChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the injected GarageChangeViewModel itself becomes the map value, upcast
     * to ViewModel, under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GarageChangeViewModel.class)
    public abstract ViewModel binds(GarageChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GarageChangeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
