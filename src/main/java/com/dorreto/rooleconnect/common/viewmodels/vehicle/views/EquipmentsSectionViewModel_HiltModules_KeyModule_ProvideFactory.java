/*
 * Exposes KeyModule.provide as a Factory of Boolean, shared through one lazily created instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class EquipmentsSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentsSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentsSectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first runs, so the single instance is created
   * lazily and made thread-safe by class initialization.
   */
  private static final class InstanceHolder {
    private static final EquipmentsSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentsSectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
