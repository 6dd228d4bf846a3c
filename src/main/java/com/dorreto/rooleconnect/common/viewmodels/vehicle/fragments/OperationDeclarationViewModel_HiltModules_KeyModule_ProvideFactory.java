/*
 * Exposes KeyModule's constant true as a boxed Boolean through a single factory object shared by
 * every create call.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import dagger.internal.Factory;

public final class OperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OperationDeclarationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on the first create call, and its static field is set once
   * during class initialisation, so the instance is created once and then reused.
   */
  private static final class InstanceHolder {
    private static final OperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationDeclarationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
