/*
 * Exposes KeyModule's true flag as a Dagger Factory<Boolean>. Both get() and the static provide()
 * delegate to KeyModule.provide(), and create() returns one shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServicesViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is built only when create() first reads it, and JVM class initialization makes
  // that lazy setup thread-safe.
  private static final class InstanceHolder {
    private static final ServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
