/*
 * Supplies the boxed value true from KeyModule.provide, through a single shared factory instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments;

import dagger.internal.Factory;

public final class GarageChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide() is autoboxed to Boolean to satisfy the Factory<Boolean> return
    // type.
    return provide();
  }

  public static GarageChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, created the first time InstanceHolder is loaded; the
    // JVM's class initialization makes that one-time creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarageChangeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GarageChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarageChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
