/*
 * Registers GarageChangeReviewViewModel in Dagger's multibinding maps under a lazily resolved
 * class key. One module binds the view model as a ViewModel entry, and the other adds a true flag
 * under the same key.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GarageChangeReviewViewModel_HiltModules {
  private GarageChangeReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into a Map of ViewModel, keyed by the same class that
     * KeyModule.provide uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GarageChangeReviewViewModel.class)
    public abstract ViewModel binds(GarageChangeReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the matching class key to a Map of Boolean, flagging this view model class
     * as registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GarageChangeReviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
