/*
 * Builds GarageChangeReviewViewModel instances for Dagger from three providers: a contracts
 * service, a contracts repository and a deals service. get resolves all three and passes them to
 * newInstance in constructor order. create only stores the providers, so nothing is resolved until
 * get runs.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageChangeReviewViewModel_Factory implements Factory<GarageChangeReviewViewModel> {
  private final Provider<IContractsService> contractsServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  /**
   * Supplies the constructor's third argument, typed IDealsService.
   */
  private final Provider<IDealsService> dealsRepositoryProvider;

  public GarageChangeReviewViewModel_Factory(
      Provider<IContractsService> contractsServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IDealsService> dealsRepositoryProvider) {
    this.contractsServiceProvider = contractsServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
  }

  /**
   * Queries each provider once per call, in the constructor's parameter order, and always returns
   * a new view model; whether service instances are shared depends on each provider.
   */
  @Override
  public GarageChangeReviewViewModel get() {
    return newInstance(contractsServiceProvider.get(), contractsRepositoryProvider.get(), dealsRepositoryProvider.get());
  }

  public static GarageChangeReviewViewModel_Factory create(
      Provider<IContractsService> contractsServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IDealsService> dealsRepositoryProvider) {
    return new GarageChangeReviewViewModel_Factory(contractsServiceProvider, contractsRepositoryProvider, dealsRepositoryProvider);
  }

  /**
   * Forwards the three arguments unchanged to the constructor for callers that already hold them.
   */
  public static GarageChangeReviewViewModel newInstance(IContractsService contractsService,
      IContractsRepository contractsRepository, IDealsService dealsRepository) {
    return new GarageChangeReviewViewModel(contractsService, contractsRepository, dealsRepository);
  }
}
