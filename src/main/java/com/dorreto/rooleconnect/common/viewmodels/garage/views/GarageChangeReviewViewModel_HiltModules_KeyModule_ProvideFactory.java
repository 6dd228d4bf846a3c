/*
 * Exposes the garage change review key module's true flag as a Dagger Factory of Boolean. get and
 * provide both delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import dagger.internal.Factory;

public final class GarageChangeReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive true from provide into a Boolean to meet the Factory interface.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static GarageChangeReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarageChangeReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily on the first create call, because that call initializes
   * InstanceHolder, and JVM class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final GarageChangeReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarageChangeReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
