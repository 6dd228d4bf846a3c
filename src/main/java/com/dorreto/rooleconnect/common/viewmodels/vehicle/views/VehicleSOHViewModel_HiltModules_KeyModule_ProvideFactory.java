/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so every get returns true. create
 * always hands back one shared instance, which the InstanceHolder class builds lazily the first
 * time it is used.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleSOHViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleSOHViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleSOHViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleSOHViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleSOHViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
