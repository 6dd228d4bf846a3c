/*
 * Assembles OnBoardingViewModel instances for Dagger from six service Providers. The constructor
 * and create() only store the providers, and nothing is resolved until get(). get() pulls one
 * value from each provider and passes them to newInstance, which calls the view model constructor.
 * Argument order is positional and must match that constructor: session, navigation, tag, popup
 * navigation, screen, then shared preferences.
 */
package com.dorreto.rooleconnect.common.viewmodels.connexion.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IScreenService> screenServiceProvider;

  private final Provider<ISharedPrefsService> sharedPrefServiceProvider;

  /**
   * Keeps the providers without calling them, so building this factory never creates any service;
   * a null provider passed here only fails later, when get() dereferences it.
   */
  public OnBoardingViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IScreenService> screenServiceProvider,
      Provider<ISharedPrefsService> sharedPrefServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.screenServiceProvider = screenServiceProvider;
    this.sharedPrefServiceProvider = sharedPrefServiceProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Providers are read left to right in constructor order, so each get() makes six lookups and
    // returns a distinct view model, even when some of the services are shared.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), screenServiceProvider.get(), sharedPrefServiceProvider.get());
  }

  /**
   * Does the same as the constructor and is the static way to obtain a factory.
   */
  public static OnBoardingViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IScreenService> screenServiceProvider,
      Provider<ISharedPrefsService> sharedPrefServiceProvider) {
    return new OnBoardingViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, screenServiceProvider, sharedPrefServiceProvider);
  }

  /**
   * Lets a caller that already holds all six services build the view model directly, with no
   * providers involved.
   */
  public static OnBoardingViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IScreenService screenService,
      ISharedPrefsService sharedPrefService) {
    return new OnBoardingViewModel(sessionService, navigationService, tagService, navigationPopupService, screenService, sharedPrefService);
  }
}
