/*
 * Builds AddOperationViewModel instances from six dependency providers. The constructor or create
 * stores the providers without resolving them. Each get call pulls one value from every provider,
 * in constructor order, and passes them to newInstance, which calls the view model constructor
 * directly. The factory holds no other state, so repeated get calls each return a new view model;
 * whether the pulled dependencies are shared or fresh depends on the providers passed in.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOperationViewModel_Factory implements Factory<AddOperationViewModel> {
  /**
   * Providers are held, not resolved, so nothing is looked up until get runs; the six fields map
   * one-to-one, in order, onto the view model's constructor parameters.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  public AddOperationViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
  }

  @Override
  public AddOperationViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order session,
    // navigation, tag, popup, maintenance-book service, then repository. If one throws, the later
    // ones are not asked and no view model is returned.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get());
  }

  public static AddOperationViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider) {
    return new AddOperationViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the dependencies; it
   * forwards them unchanged, so its parameter order must stay aligned with the constructor's.
   */
  public static AddOperationViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService,
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository) {
    return new AddOperationViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookService, maintenanceBookRepository);
  }
}
