/*
 * Builds a VehicleMediasCarouselViewModel for Dagger from four dependencies: session, navigation,
 * tag and navigation popup services. The constructor, or create, stores one Provider per
 * dependency. get resolves all four and passes them to newInstance, which calls the view model's
 * constructor. Each get returns a new view model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleMediasCarouselViewModel_Factory implements Factory<VehicleMediasCarouselViewModel> {
  /**
   * Held as Providers, so each service is looked up only when get runs.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  public VehicleMediasCarouselViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
  }

  @Override
  public VehicleMediasCarouselViewModel get() {
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get());
  }

  public static VehicleMediasCarouselViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider) {
    return new VehicleMediasCarouselViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider);
  }

  /**
   * Builds directly from resolved services. get delegates here, so construction is defined in one
   * place.
   */
  public static VehicleMediasCarouselViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService) {
    return new VehicleMediasCarouselViewModel(sessionService, navigationService, tagService, navigationPopupService);
  }
}
