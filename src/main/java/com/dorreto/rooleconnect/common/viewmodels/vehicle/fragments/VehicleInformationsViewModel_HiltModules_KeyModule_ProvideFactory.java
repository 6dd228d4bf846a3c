/*
 * Supplies KeyModule's value of true as a Factory<Boolean>, shared as one lazily created instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import dagger.internal.Factory;

public final class VehicleInformationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInformationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, because the factory holds no state and always yields
    // true.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInformationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and JVM class initialization makes
   * that creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final VehicleInformationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInformationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
