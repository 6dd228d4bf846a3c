/*
 * Registers VehicleMediasCarouselViewModel with Hilt's ViewModel multibindings. KeyModule adds the
 * class key with a true value, and BindsModule maps that same key to the injected view model,
 * typed as ViewModel.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleMediasCarouselViewModel_HiltModules {
  private VehicleMediasCarouselViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleMediasCarouselViewModel.class)
    public static boolean provide() {
      // The constant value carries nothing; only the key's presence in the map is used.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleMediasCarouselViewModel.class)
    public abstract ViewModel binds(VehicleMediasCarouselViewModel vm);
  }
}
