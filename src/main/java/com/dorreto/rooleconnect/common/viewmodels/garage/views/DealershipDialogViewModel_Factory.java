/*
 * Builds DealershipDialogViewModel instances for Dagger from two providers, one for the session
 * service and one for the navigation popup service. get resolves both providers and passes the
 * results to newInstance, which calls the view model constructor. create only wraps the providers,
 * so no dependency is resolved until get runs.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealershipDialogViewModel_Factory implements Factory<DealershipDialogViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory never constructs any
   * service.
   */
  public DealershipDialogViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
  }

  @Override
  public DealershipDialogViewModel get() {
    // Each call queries both providers in constructor order and always returns a new view model;
    // whether the services are shared between calls depends on what each provider returns.
    return newInstance(sessionServiceProvider.get(), navigationPopupServiceProvider.get());
  }

  public static DealershipDialogViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider) {
    return new DealershipDialogViewModel_Factory(sessionServiceProvider, navigationPopupServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers; it adds no checks of its
   * own.
   */
  public static DealershipDialogViewModel newInstance(ISessionService sessionService,
      INavigationPopupService navigationPopupService) {
    return new DealershipDialogViewModel(sessionService, navigationPopupService);
  }
}
