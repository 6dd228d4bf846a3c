/*
 * Builds VehicleNavViewModel objects for Dagger from a navigation service Provider and a contracts
 * repository Provider. The constructor and create() only store them. get() resolves both and
 * passes them, navigation first, to newInstance, which calls the view model constructor.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleNavViewModel_Factory implements Factory<VehicleNavViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  public VehicleNavViewModel_Factory(Provider<INavigationService> navigationServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
  }

  @Override
  public VehicleNavViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model; whether
    // the service and repository are shared depends on their own bindings.
    return newInstance(navigationServiceProvider.get(), contractsRepositoryProvider.get());
  }

  public static VehicleNavViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    return new VehicleNavViewModel_Factory(navigationServiceProvider, contractsRepositoryProvider);
  }

  public static VehicleNavViewModel newInstance(INavigationService navigationService,
      IContractsRepository contractsRepository) {
    return new VehicleNavViewModel(navigationService, contractsRepository);
  }
}
