/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. All callers share one instance, since
 * the factory has no state.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleIndicatorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleIndicatorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on the first call only. The JVM's class initialization rules
    // make creating the single instance lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleIndicatorsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleIndicatorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleIndicatorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
