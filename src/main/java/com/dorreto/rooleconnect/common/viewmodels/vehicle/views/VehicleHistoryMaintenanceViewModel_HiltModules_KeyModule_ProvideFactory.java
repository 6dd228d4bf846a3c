/*
 * Exposes VehicleHistoryMaintenanceViewModel_HiltModules.KeyModule.provide as a Factory of
 * Boolean; get boxes the constant true.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleHistoryMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleHistoryMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleHistoryMaintenanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared instance, created lazily on the first create call and made thread-safe by
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final VehicleHistoryMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleHistoryMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
