/*
 * Builds GarageAppointmentReminderViewModel instances for Dagger from six providers: session,
 * navigation, tag, navigation popup, deals service and deal repository. get asks each provider for
 * its value and hands all six to newInstance, which calls the view model constructor in that fixed
 * order. create only stores the providers, so nothing is resolved until get runs. Callers that
 * already hold the dependencies can call newInstance directly.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageAppointmentReminderViewModel_Factory implements Factory<GarageAppointmentReminderViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  /**
   * Feeds the sixth and last constructor argument, while the deals service provider above feeds
   * the fifth; their types differ, so swapping them breaks compilation rather than wiring.
   */
  private final Provider<IDealRepository> dealsRepositoryProvider;

  /**
   * Keeps the providers unresolved, so creating the factory never constructs any of the six
   * services.
   */
  public GarageAppointmentReminderViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.dealsServiceProvider = dealsServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
  }

  @Override
  public GarageAppointmentReminderViewModel get() {
    // Queries each of the six providers once per call, in constructor order, and always yields a
    // new view model; whether a service instance is reused across calls depends on its provider.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), dealsServiceProvider.get(), dealsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key-module factories, which share one
   * instance.
   */
  public static GarageAppointmentReminderViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider) {
    return new GarageAppointmentReminderViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, dealsServiceProvider, dealsRepositoryProvider);
  }

  /**
   * Forwards the six arguments straight to the constructor without null checks, so any validation
   * rests with GarageAppointmentReminderViewModel itself.
   */
  public static GarageAppointmentReminderViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IDealsService dealsService,
      IDealRepository dealsRepository) {
    return new GarageAppointmentReminderViewModel(sessionService, navigationService, tagService, navigationPopupService, dealsService, dealsRepository);
  }
}
