/*
 * Adapts OperationDeleteViewModel_Factory to the OperationDeleteViewModel.Factory interface, so
 * create(operationId) forwards straight to the delegate's get.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.databinding.ObservableField;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OperationDeleteViewModel_Factory_Impl implements OperationDeleteViewModel.Factory {
  private final OperationDeleteViewModel_Factory delegateFactory;

  OperationDeleteViewModel_Factory_Impl(OperationDeleteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OperationDeleteViewModel create(ObservableField<String> operationId) {
    return delegateFactory.get(operationId);
  }

  /**
   * Both static methods wrap a new adapter in InstanceFactory, a provider that hands back that
   * same adapter on every get. They differ only in the Provider type they return.
   */
  public static Provider<OperationDeleteViewModel.Factory> create(
      OperationDeleteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OperationDeleteViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OperationDeleteViewModel.Factory> createFactoryProvider(
      OperationDeleteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OperationDeleteViewModel_Factory_Impl(delegateFactory));
  }
}
