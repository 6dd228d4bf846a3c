/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Every caller of create gets the same
 * stateless instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import dagger.internal.Factory;

public final class VehicleMediasCarouselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleMediasCarouselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the single instance is created lazily and
    // thread-safely by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleMediasCarouselViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VehicleMediasCarouselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleMediasCarouselViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
