/*
 * Wraps OperationViewModel_HiltModules.KeyModule.provide as a Factory of Boolean that always
 * yields true.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class OperationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OperationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OperationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is created on the first create call, with class loading
   * supplying thread safety.
   */
  private static final class InstanceHolder {
    private static final OperationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
