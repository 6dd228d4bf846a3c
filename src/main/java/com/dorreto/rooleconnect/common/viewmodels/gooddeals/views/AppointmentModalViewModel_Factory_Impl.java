package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts the assisted factory interface the view model declares onto Dagger's factory (Dagger writes
 * no _Impl for a Kotlin class it reads from the class path), so callers only supply the two actions.
 */
public final class AppointmentModalViewModel_Factory_Impl implements AppointmentModalViewModel.Factory {
  private final AppointmentModalViewModel_Factory delegateFactory;

  AppointmentModalViewModel_Factory_Impl(AppointmentModalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppointmentModalViewModel create(Function0<Unit> actionTakeAppointment,
      Function0<Unit> actionNoteAppointment) {
    // Both actions have the same type, so swapping them here would still compile but the two
    // choices would run each other's action.
    return delegateFactory.get(actionTakeAppointment, actionNoteAppointment);
  }

  public static Provider<AppointmentModalViewModel.Factory> create(
      AppointmentModalViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppointmentModalViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same adapter as create(), returned as Dagger's own Provider type. Each call wraps a new
   * instance around the one delegate.
   */
  public static dagger.internal.Provider<AppointmentModalViewModel.Factory> createFactoryProvider(
      AppointmentModalViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppointmentModalViewModel_Factory_Impl(delegateFactory));
  }
}
