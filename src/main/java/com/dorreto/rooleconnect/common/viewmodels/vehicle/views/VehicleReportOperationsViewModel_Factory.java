/*
 * Builds a VehicleReportOperationsViewModel for Dagger from seven dependencies. They cover
 * session, navigation, tags and popups, the maintenance book service and repository, and messages.
 * The constructor, or create, stores one Provider per dependency. get resolves all seven and
 * passes them to newInstance, which calls the view model's constructor. The same parameter order
 * appears in the constructor, create, get and newInstance. A change to the view model's
 * constructor must be reflected in all four. Each get returns a new view model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleReportOperationsViewModel_Factory implements Factory<VehicleReportOperationsViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  /**
   * MessageService is a concrete class here, so its binding has to provide that class itself.
   */
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  /**
   * Only stores the providers. Resolution is deferred to get.
   */
  public VehicleReportOperationsViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
  }

  @Override
  public VehicleReportOperationsViewModel get() {
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookServiceProvider.get(), messageServiceProvider.get(), maintenanceBookRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a fresh factory on every call.
   */
  public static VehicleReportOperationsViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider) {
    return new VehicleReportOperationsViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, maintenanceBookServiceProvider, messageServiceProvider, maintenanceBookRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers. get
   * routes through here, so construction is defined once.
   */
  public static VehicleReportOperationsViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService,
      IMaintenanceBookService maintenanceBookService, MessageService messageService,
      IMaintenanceBookRepository maintenanceBookRepository) {
    return new VehicleReportOperationsViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookService, messageService, maintenanceBookRepository);
  }
}
