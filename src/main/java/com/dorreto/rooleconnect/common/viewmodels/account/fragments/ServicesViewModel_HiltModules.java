/*
 * Registers ServicesViewModel under a lazy class key in two Hilt maps. BindsModule adds the
 * injected view model to the class-to-ViewModel map, and KeyModule adds a true flag under the same
 * key to a class-to-Boolean map.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesViewModel_HiltModules {
  private ServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServicesViewModel.class)
    public abstract ViewModel binds(ServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServicesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
