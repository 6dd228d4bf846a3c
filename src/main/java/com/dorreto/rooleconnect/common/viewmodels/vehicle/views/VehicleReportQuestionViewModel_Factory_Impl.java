/*
 * Adapts VehicleReportQuestionViewModel_Factory to the VehicleReportQuestionViewModel.Factory
 * interface: create forwards the caller's five values to the delegate's get, which adds the
 * injected services. Both static methods wrap one adapter in an InstanceFactory, so every get on
 * the returned provider yields that same adapter; they differ only in the Provider type they
 * return.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VehicleReportQuestionViewModel_Factory_Impl implements VehicleReportQuestionViewModel.Factory {
  private final VehicleReportQuestionViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside the package instances come only through the two static methods.
   */
  VehicleReportQuestionViewModel_Factory_Impl(
      VehicleReportQuestionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VehicleReportQuestionViewModel create(MutableIntState title, MutableIntState message,
      MutableState<Integer> textButton, MutableIntState icon,
      Function1<? super Boolean, Unit> actionButton) {
    return delegateFactory.get(title, message, textButton, icon, actionButton);
  }

  public static Provider<VehicleReportQuestionViewModel.Factory> create(
      VehicleReportQuestionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VehicleReportQuestionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<VehicleReportQuestionViewModel.Factory> createFactoryProvider(
      VehicleReportQuestionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VehicleReportQuestionViewModel_Factory_Impl(delegateFactory));
  }
}
