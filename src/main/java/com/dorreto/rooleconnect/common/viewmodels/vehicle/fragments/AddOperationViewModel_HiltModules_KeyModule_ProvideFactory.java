/*
 * Serves KeyModule's constant true, boxed as a Boolean, through one shared factory instance that
 * create always returns.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import dagger.internal.Factory;

public final class AddOperationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddOperationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddOperationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only when create first touches it, and the JVM initialises a class
   * once, so every caller gets the same instance.
   */
  private static final class InstanceHolder {
    private static final AddOperationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddOperationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
