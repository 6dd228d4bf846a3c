/*
 * Wraps the appointment reminder key module's true flag as a Dagger Factory of Boolean. get and
 * provide both delegate to KeyModule.provide, and create returns a single shared instance.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import dagger.internal.Factory;

public final class GarageAppointmentReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GarageAppointmentReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Never allocates a new factory; every caller receives the same INSTANCE from the holder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarageAppointmentReminderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily on the first create call, because that call triggers initialization
   * of InstanceHolder, and JVM class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final GarageAppointmentReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarageAppointmentReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
