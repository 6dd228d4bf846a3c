/*
 * Wraps VehicleNavViewModel_HiltModules.KeyModule.provide() in a Dagger factory; get() boxes its
 * constant true result, and create() always returns the single shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import dagger.internal.Factory;

public final class VehicleNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleNavViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, and class initialization makes
   * that thread safe.
   */
  private static final class InstanceHolder {
    private static final VehicleNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
