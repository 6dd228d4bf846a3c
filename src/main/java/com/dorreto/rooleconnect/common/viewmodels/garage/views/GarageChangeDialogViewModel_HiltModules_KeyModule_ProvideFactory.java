/*
 * Exposes the garage change dialog key module's true flag as a Dagger Factory of Boolean. get and
 * provide both forward to KeyModule.provide, and create hands out one shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import dagger.internal.Factory;

public final class GarageChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GarageChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarageChangeDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built the first time create touches InstanceHolder, and JVM class initialization
   * runs that only once.
   */
  private static final class InstanceHolder {
    private static final GarageChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarageChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
