/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. All callers share one instance, since
 * the factory has no state.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleReportDiagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleReportDiagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on the first call, which gives lazy, thread-safe creation of
    // the single shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleReportDiagViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleReportDiagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleReportDiagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
