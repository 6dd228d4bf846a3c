/*
 * Returns KeyModule's fixed true value as a Boolean, and create hands out one shared instance of
 * this factory rather than a new one per call.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import dagger.internal.Factory;

public final class ChooseOperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseOperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseOperationDeclarationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the instance is created when create first loads this class, and JVM class
   * initialisation runs once, so the same object is reused.
   */
  private static final class InstanceHolder {
    private static final ChooseOperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseOperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
