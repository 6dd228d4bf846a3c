/*
 * Registers EquipmentsSectionViewModel with Hilt's view model maps. BindsModule puts the injected
 * instance into a ViewModel map under its class key. KeyModule puts true into a boolean map under
 * the same key, marking the class as injectable.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EquipmentsSectionViewModel_HiltModules {
  private EquipmentsSectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentsSectionViewModel.class)
    public abstract ViewModel binds(EquipmentsSectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentsSectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
