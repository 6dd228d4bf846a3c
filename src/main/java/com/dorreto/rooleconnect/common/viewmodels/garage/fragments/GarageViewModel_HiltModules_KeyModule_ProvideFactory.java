/*
 * Hands out the boxed flag true from KeyModule.provide via one shared factory instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments;

import dagger.internal.Factory;

public final class GarageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GarageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same lazily created instance on every call; holder-class initialization ensures
    // it is built once, even under concurrent first calls.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GarageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
