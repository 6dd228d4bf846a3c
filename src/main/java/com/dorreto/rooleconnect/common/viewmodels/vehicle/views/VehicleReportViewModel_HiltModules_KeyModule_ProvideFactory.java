/*
 * Wraps KeyModule's constant true in a Dagger Factory<Boolean>. get boxes the static provide
 * result, and create always returns one shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleReportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final VehicleReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
