/*
 * Builds VehicleInformationsViewModel from thirteen providers, one per constructor dependency. The
 * constructor or create stores the providers, then get asks each provider for an instance in field
 * order and passes the results to newInstance, which calls the view model constructor. Nothing is
 * cached here, so each get call produces a new view model. Whether the dependencies inside it are
 * shared between view models depends on how their own bindings are scoped, not on this class.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleInformationsViewModel_Factory implements Factory<VehicleInformationsViewModel> {
  /**
   * Providers are held instead of resolved instances, so dependencies are fetched only when a view
   * model is built, and fetched again on every build.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  private final Provider<IDealRepository> dealsRepositoryProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IVehicleService> vehicleServiceProvider;

  private final Provider<IPairingBeaconService> pairingBeaconServiceProvider;

  private final Provider<IBeaconService> beaconServiceProvider;

  /**
   * Stores each provider as given, with no null checks, so a null provider is only noticed as a
   * NullPointerException when get calls it.
   */
  public VehicleInformationsViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IVehicleService> vehicleServiceProvider,
      Provider<IPairingBeaconService> pairingBeaconServiceProvider,
      Provider<IBeaconService> beaconServiceProvider) {
    // Every field is final and assigned once, so a factory's wiring cannot change after
    // construction and the same providers serve each get call.
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.dealsServiceProvider = dealsServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.pairingBeaconServiceProvider = pairingBeaconServiceProvider;
    this.beaconServiceProvider = beaconServiceProvider;
  }

  @Override
  public VehicleInformationsViewModel get() {
    // Java evaluates these arguments left to right. For example, if tagServiceProvider throws, the
    // session and navigation providers have already run, the remaining ten are never called, and
    // no view model is built. Arguments are positional, so this order must match newInstance's
    // parameters exactly. Any reordering of the view model constructor needs the same change here,
    // in create, in the constructor and in newInstance.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookServiceProvider.get(), dealsServiceProvider.get(), dealsRepositoryProvider.get(), contractsRepositoryProvider.get(), messageServiceProvider.get(), maintenanceBookRepositoryProvider.get(), vehicleServiceProvider.get(), pairingBeaconServiceProvider.get(), beaconServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call and
   * does no caching or validation of the providers.
   */
  public static VehicleInformationsViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IVehicleService> vehicleServiceProvider,
      Provider<IPairingBeaconService> pairingBeaconServiceProvider,
      Provider<IBeaconService> beaconServiceProvider) {
    return new VehicleInformationsViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, maintenanceBookServiceProvider, dealsServiceProvider, dealsRepositoryProvider, contractsRepositoryProvider, messageServiceProvider, maintenanceBookRepositoryProvider, vehicleServiceProvider, pairingBeaconServiceProvider, beaconServiceProvider);
  }

  /**
   * Builds the view model directly from instances already in hand, so get and any caller that
   * holds the dependencies share one construction path.
   */
  public static VehicleInformationsViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService,
      IMaintenanceBookService maintenanceBookService, IDealsService dealsService,
      IDealRepository dealsRepository, IContractsRepository contractsRepository,
      MessageService messageService, IMaintenanceBookRepository maintenanceBookRepository,
      IVehicleService vehicleService, IPairingBeaconService pairingBeaconService,
      IBeaconService beaconService) {
    // Passes all thirteen arguments straight through in the same positional order; any checks on
    // them are left to the view model constructor.
    return new VehicleInformationsViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookService, dealsService, dealsRepository, contractsRepository, messageService, maintenanceBookRepository, vehicleService, pairingBeaconService, beaconService);
  }
}
