/*
 * Exposes the dealership key module's true flag as a Dagger Factory of Boolean. Both get and the
 * static provide delegate to KeyModule.provide, and create hands out one shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import dagger.internal.Factory;

public final class DealershipDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DealershipDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DealershipDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds INSTANCE when InstanceHolder is first initialized, on the first
   * create call, and JVM class initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final DealershipDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealershipDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
