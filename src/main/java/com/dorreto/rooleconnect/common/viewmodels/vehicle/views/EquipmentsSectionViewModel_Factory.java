/*
 * Builds EquipmentsSectionViewModel instances from nine service and repository providers held by
 * the factory. The constructor or create stores the providers once. Each get call pulls one value
 * from every provider in a fixed order and hands them to newInstance, which calls the view model
 * constructor. newInstance can also be called directly with ready values, skipping the providers
 * entirely.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentsSectionViewModel_Factory implements Factory<EquipmentsSectionViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is fetched until get runs. A
   * provider that returns a new object each time gives each view model its own service, while one
   * that returns the same object shares it.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  private final Provider<IDealRepository> dealsRepositoryProvider;

  private final Provider<IVehicleService> vehicleServiceProvider;

  /**
   * Only assigns the providers and calls none of them, so a dependency that is not ready yet is
   * first touched when get runs.
   */
  public EquipmentsSectionViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<IVehicleService> vehicleServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.dealsServiceProvider = dealsServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  @Override
  public EquipmentsSectionViewModel get() {
    // Each call resolves all nine providers again, sessionService first and vehicleService last,
    // and newInstance uses new. Two calls therefore return two distinct view models, whose
    // dependencies are shared only if the providers themselves hand back the same object.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), dealsServiceProvider.get(), dealsRepositoryProvider.get(), vehicleServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static EquipmentsSectionViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<IVehicleService> vehicleServiceProvider) {
    return new EquipmentsSectionViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, dealsServiceProvider, dealsRepositoryProvider, vehicleServiceProvider);
  }

  /**
   * Passes its nine arguments straight to the constructor by position, with no null checks here,
   * so any validation is left to the view model itself.
   */
  public static EquipmentsSectionViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService,
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository, IDealsService dealsService,
      IDealRepository dealsRepository, IVehicleService vehicleService) {
    return new EquipmentsSectionViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookService, maintenanceBookRepository, dealsService, dealsRepository, vehicleService);
  }
}
