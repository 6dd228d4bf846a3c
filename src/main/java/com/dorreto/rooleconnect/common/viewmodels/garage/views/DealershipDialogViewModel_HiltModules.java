/*
 * Registers DealershipDialogViewModel in Dagger's multibinding maps under a lazily resolved class
 * key. One module adds the view model as a ViewModel map entry, and the other adds a true flag
 * under the same key.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DealershipDialogViewModel_HiltModules {
  private DealershipDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the concrete view model into a Map of ViewModel under its class key, which matches the
     * key used by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DealershipDialogViewModel.class)
    public abstract ViewModel binds(DealershipDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same class key into a Map of Boolean, marking this view model class as
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DealershipDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
