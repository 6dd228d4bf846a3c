/*
 * Supplies VehicleReportStepViewModel instances through Dagger's no-argument Factory interface,
 * holding one Provider for each of its ten constructor dependencies. These are seven services,
 * counting the concrete MessageService, and the contracts, maintenance book and glove box
 * repositories. Each get resolves all ten providers and passes the results by position to
 * newInstance, which calls the constructor. create is a static equivalent of the constructor, and
 * newInstance builds the view model from objects that are already resolved.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the question view model factory, nothing comes from the caller, so the plain Factory<T>
 * contract with a no-argument get fits.
 */
public final class VehicleReportStepViewModel_Factory implements Factory<VehicleReportStepViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  /**
   * MessageService is the only dependency typed as a concrete class rather than an interface, so
   * the graph must bind that class or a subclass of it.
   */
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  private final Provider<IGloveBoxService> gloveBoxServiceProvider;

  private final Provider<IGloveBoxRepository> gloveBoxRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created until get runs, so building the factory
   * itself is cheap and cannot fail on a missing service instance.
   */
  public VehicleReportStepViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.gloveBoxServiceProvider = gloveBoxServiceProvider;
    this.gloveBoxRepositoryProvider = gloveBoxRepositoryProvider;
  }

  @Override
  public VehicleReportStepViewModel get() {
    // Providers are read left to right in constructor order; if one throws, the view model is not
    // built and the later providers are not called. Nothing is kept between calls, so a second get
    // repeats every lookup.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), contractsRepositoryProvider.get(), messageServiceProvider.get(), maintenanceBookRepositoryProvider.get(), settingsServiceProvider.get(), gloveBoxServiceProvider.get(), gloveBoxRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same ten providers in the same order.
   */
  public static VehicleReportStepViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider) {
    return new VehicleReportStepViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, contractsRepositoryProvider, messageServiceProvider, maintenanceBookRepositoryProvider, settingsServiceProvider, gloveBoxServiceProvider, gloveBoxRepositoryProvider);
  }

  /**
   * The order must match VehicleReportStepViewModel's constructor exactly. Here the contracts
   * repository comes fifth and MessageService sixth, which differs from
   * VehicleReportViewModel_Factory, where the maintenance book repository and service come first.
   */
  public static VehicleReportStepViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IContractsRepository contractsRepository,
      MessageService messageService, IMaintenanceBookRepository maintenanceBookRepository,
      ISettingsService settingsService, IGloveBoxService gloveBoxService,
      IGloveBoxRepository gloveBoxRepository) {
    return new VehicleReportStepViewModel(sessionService, navigationService, tagService, navigationPopupService, contractsRepository, messageService, maintenanceBookRepository, settingsService, gloveBoxService, gloveBoxRepository);
  }
}
