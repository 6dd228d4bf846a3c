/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Since it holds no state, every caller of
 * create shares one instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleReportOperationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleReportOperationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is loaded on the first call only, so class initialization makes creating
    // the single instance lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleReportOperationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleReportOperationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleReportOperationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
