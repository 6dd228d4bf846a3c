/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. get boxes what the static
 * provide returns, and create hands back one shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleReportStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleReportStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleReportStepViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's instance is built only when create first touches InstanceHolder, using JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final VehicleReportStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleReportStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
