/*
 * Builds GarageChangeViewModel objects from eleven providers, one per view model constructor
 * argument. The constructor or create stores the providers without calling them. Each get() call
 * then asks every provider for its value and hands the results to newInstance, which calls the
 * view model constructor directly. Services are therefore looked up again on every request, never
 * ahead of time. newInstance can also be called alone when the caller already holds the service
 * objects.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBitmapService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGoogleMapService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ILocationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageChangeViewModel_Factory implements Factory<GarageChangeViewModel> {
  /**
   * Providers are kept as given and not checked; a null one only surfaces when get() calls it and
   * throws NullPointerException.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IGoogleMapService> googleMapServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  private final Provider<ILocationService> locationServiceProvider;

  private final Provider<IDorretoStatusService> dorretoStatusServiceProvider;

  private final Provider<IBitmapService> bitmapServiceProvider;

  private final Provider<IScreenService> screenServiceProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * The parameter order matches the field order and the argument order used in get(), so adding a
   * dependency means changing all three places, plus create and newInstance.
   */
  public GarageChangeViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IGoogleMapService> googleMapServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<ILocationService> locationServiceProvider,
      Provider<IDorretoStatusService> dorretoStatusServiceProvider,
      Provider<IBitmapService> bitmapServiceProvider,
      Provider<IScreenService> screenServiceProvider,
      Provider<MessageService> messageServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.googleMapServiceProvider = googleMapServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.dorretoStatusServiceProvider = dorretoStatusServiceProvider;
    this.bitmapServiceProvider = bitmapServiceProvider;
    this.screenServiceProvider = screenServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public GarageChangeViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried from session
    // service through message service. If one throws, the view model constructor never runs. Each
    // call makes a new GarageChangeViewModel, whether or not the providers hand back shared
    // services.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), googleMapServiceProvider.get(), contractsRepositoryProvider.get(), locationServiceProvider.get(), dorretoStatusServiceProvider.get(), bitmapServiceProvider.get(), screenServiceProvider.get(), messageServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order. Nothing is
   * cached, so two calls yield two independent factories holding the same providers.
   */
  public static GarageChangeViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IGoogleMapService> googleMapServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<ILocationService> locationServiceProvider,
      Provider<IDorretoStatusService> dorretoStatusServiceProvider,
      Provider<IBitmapService> bitmapServiceProvider,
      Provider<IScreenService> screenServiceProvider,
      Provider<MessageService> messageServiceProvider) {
    return new GarageChangeViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, googleMapServiceProvider, contractsRepositoryProvider, locationServiceProvider, dorretoStatusServiceProvider, bitmapServiceProvider, screenServiceProvider, messageServiceProvider);
  }

  /**
   * Takes services that are already resolved instead of providers. get() delegates here, so both
   * paths end in this single constructor call.
   */
  public static GarageChangeViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IGoogleMapService googleMapService,
      IContractsRepository contractsRepository, ILocationService locationService,
      IDorretoStatusService dorretoStatusService, IBitmapService bitmapService,
      IScreenService screenService, MessageService messageService) {
    return new GarageChangeViewModel(sessionService, navigationService, tagService, navigationPopupService, googleMapService, contractsRepository, locationService, dorretoStatusService, bitmapService, screenService, messageService);
  }
}
