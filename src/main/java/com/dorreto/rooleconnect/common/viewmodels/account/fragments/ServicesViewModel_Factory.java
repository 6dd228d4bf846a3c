/*
 * Builds ServicesViewModel objects for Dagger by keeping one Provider for each of its four service
 * dependencies. get() asks every provider for a value and passes the results to newInstance, which
 * calls the constructor directly. create() wraps a set of providers in a new factory, and
 * newInstance can be used alone when the services are already in hand.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  // Each field holds a provider, not a service, so a service is resolved only when get() runs.
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<ISessionService> sessionServiceProvider;

  public ServicesViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ISessionService> sessionServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ServicesViewModel get() {
    // Providers are read in the constructor's parameter order. Each get() call asks them again, so
    // whether a service is shared between view models depends on how that provider is scoped.
    return newInstance(navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), sessionServiceProvider.get());
  }

  public static ServicesViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ISessionService> sessionServiceProvider) {
    return new ServicesViewModel_Factory(navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, sessionServiceProvider);
  }

  // Passes already-resolved services straight to the constructor and does no checks of its own.
  public static ServicesViewModel newInstance(INavigationService navigationService,
      ITagService tagService, INavigationPopupService navigationPopupService,
      ISessionService sessionService) {
    return new ServicesViewModel(navigationService, tagService, navigationPopupService, sessionService);
  }
}
