/*
 * Builds a VehicleIndicatorsViewModel for Dagger from six dependencies. The constructor, or the
 * static create method, stores one Provider per dependency. Each call to get asks every provider
 * for an instance and hands the six results to newInstance, which calls the view model's
 * constructor. The stored providers are the only state, so each get returns a new view model.
 * Whether the dependencies inside it are new or shared depends on how their providers are scoped.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleIndicatorsViewModel_Factory implements Factory<VehicleIndicatorsViewModel> {
  /**
   * Providers are kept instead of resolved instances, so no dependency is fetched until get runs.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  /**
   * Only stores the providers. Nothing is resolved or checked here, so a bad provider shows up
   * later, when get is called.
   */
  public VehicleIndicatorsViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<ISettingsService> settingsServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public VehicleIndicatorsViewModel get() {
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookRepositoryProvider.get(), settingsServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on every call.
   */
  public static VehicleIndicatorsViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<ISettingsService> settingsServiceProvider) {
    return new VehicleIndicatorsViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, maintenanceBookRepositoryProvider, settingsServiceProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers. get
   * goes through this method, so construction is defined in one place.
   */
  public static VehicleIndicatorsViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService,
      IMaintenanceBookRepository maintenanceBookRepository, ISettingsService settingsService) {
    return new VehicleIndicatorsViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookRepository, settingsService);
  }
}
