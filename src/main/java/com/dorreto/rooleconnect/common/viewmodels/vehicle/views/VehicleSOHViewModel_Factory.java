/*
 * Supplies VehicleSOHViewModel instances through Dagger's no-argument Factory interface, holding
 * one Provider for each of its seven constructor dependencies: session, navigation, tag, popup and
 * permissions services, plus the maintenance book and contracts repositories. get resolves the
 * providers in constructor order and passes them to newInstance, which calls the constructor.
 * create and newInstance are static shortcuts for the constructor and for direct construction.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleSOHViewModel_Factory implements Factory<VehicleSOHViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  /**
   * The only dependency here that none of the other factories in this package request.
   */
  private final Provider<IPermissionsService> permissionsServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  /**
   * Stores the providers without resolving them, so no service is touched until get is called.
   */
  public VehicleSOHViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IPermissionsService> permissionsServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
  }

  @Override
  public VehicleSOHViewModel get() {
    // Each call reads all seven providers in order and keeps nothing afterwards. If a provider
    // throws, the later providers are skipped and no view model is built.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), permissionsServiceProvider.get(), maintenanceBookRepositoryProvider.get(), contractsRepositoryProvider.get());
  }

  public static VehicleSOHViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IPermissionsService> permissionsServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    // Takes the same seven providers in the same order as the constructor.
    return new VehicleSOHViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, permissionsServiceProvider, maintenanceBookRepositoryProvider, contractsRepositoryProvider);
  }

  /**
   * Arguments are passed by position, so their order must stay the same as VehicleSOHViewModel's
   * constructor. The two repositories come last, maintenance book before contracts.
   */
  public static VehicleSOHViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IPermissionsService permissionsService,
      IMaintenanceBookRepository maintenanceBookRepository,
      IContractsRepository contractsRepository) {
    return new VehicleSOHViewModel(sessionService, navigationService, tagService, navigationPopupService, permissionsService, maintenanceBookRepository, contractsRepository);
  }
}
