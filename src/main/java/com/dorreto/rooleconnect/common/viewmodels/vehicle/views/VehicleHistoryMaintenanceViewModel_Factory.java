/*
 * Builds VehicleHistoryMaintenanceViewModel instances from five providers covering navigation,
 * popup navigation, the maintenance book service and repository, and messages. The providers are
 * stored at construction. Each get resolves all five in order before calling newInstance, which
 * invokes the view model constructor. newInstance is public and static, so the view model can also
 * be built from ready values without providers.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleHistoryMaintenanceViewModel_Factory implements Factory<VehicleHistoryMaintenanceViewModel> {
  /**
   * Providers are held instead of values, so each get asks them again. A provider that returns new
   * objects gives each view model its own; one that returns the same object shares it.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public VehicleHistoryMaintenanceViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<MessageService> messageServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public VehicleHistoryMaintenanceViewModel get() {
    // Two calls always produce two separate view models, since newInstance uses new each time.
    return newInstance(navigationServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), messageServiceProvider.get());
  }

  public static VehicleHistoryMaintenanceViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<MessageService> messageServiceProvider) {
    return new VehicleHistoryMaintenanceViewModel_Factory(navigationServiceProvider, navigationPopupServiceProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, messageServiceProvider);
  }

  /**
   * Passes arguments to the constructor by position in the order navigation, popup, maintenance
   * service, maintenance repository, message. No null checks happen here.
   */
  public static VehicleHistoryMaintenanceViewModel newInstance(
      INavigationService navigationService, INavigationPopupService navigationPopupService,
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository, MessageService messageService) {
    return new VehicleHistoryMaintenanceViewModel(navigationService, navigationPopupService, maintenanceBookService, maintenanceBookRepository, messageService);
  }
}
