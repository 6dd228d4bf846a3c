/*
 * Builds GarageViewModel objects from seven providers, one per view model constructor argument.
 * The providers are stored when the factory is built, and every get() resolves all seven afresh
 * before calling newInstance, which invokes the constructor. newInstance also serves callers that
 * already hold the resolved services.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageViewModel_Factory implements Factory<GarageViewModel> {
  /**
   * Providers are stored unchecked; a null one only fails, with NullPointerException, when get()
   * calls it.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  /**
   * The field and parameter are named dealsRepository while the type is IDealRepository; the name
   * is kept across get(), create and newInstance.
   */
  private final Provider<IDealRepository> dealsRepositoryProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  public GarageViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.dealsServiceProvider = dealsServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
  }

  @Override
  public GarageViewModel get() {
    // The arguments are evaluated left to right, so a provider that throws stops construction
    // before the later providers are queried. Each call returns a new GarageViewModel.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), dealsServiceProvider.get(), dealsRepositoryProvider.get(), contractsRepositoryProvider.get());
  }

  /**
   * Same parameters and order as the constructor. No caching takes place, so each call gives a
   * separate factory.
   */
  public static GarageViewModel_Factory create(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    return new GarageViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, dealsServiceProvider, dealsRepositoryProvider, contractsRepositoryProvider);
  }

  /**
   * Works on resolved services rather than providers; get() routes through here, so only this line
   * invokes the GarageViewModel constructor.
   */
  public static GarageViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IDealsService dealsService,
      IDealRepository dealsRepository, IContractsRepository contractsRepository) {
    return new GarageViewModel(sessionService, navigationService, tagService, navigationPopupService, dealsService, dealsRepository, contractsRepository);
  }
}
