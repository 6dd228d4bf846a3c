/*
 * Supplies VehicleReportViewModel instances through Dagger's no-argument Factory interface,
 * holding one Provider for each of its fourteen constructor dependencies. These are eleven
 * services, counting the concrete MessageService, and the maintenance book, contracts and glove
 * box repositories. Each get resolves all fourteen providers in constructor order and hands the
 * results by position to newInstance, which calls the constructor. create is a static equivalent
 * of the constructor. newInstance lets code that already holds resolved services build the view
 * model without a factory.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Of the view model factories here this one has the most dependencies; it holds a superset of
 * VehicleReportStepViewModel_Factory's ten, plus maintenance book, files, deals and batch
 * services.
 */
public final class VehicleReportViewModel_Factory implements Factory<VehicleReportViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  /**
   * MessageService is the only dependency typed as a concrete class, so the binding must supply
   * that class or a subclass.
   */
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  private final Provider<IGloveBoxService> gloveBoxServiceProvider;

  private final Provider<IGloveBoxRepository> gloveBoxRepositoryProvider;

  /**
   * The field, the constructor parameter and the create parameter are all spelled
   * fileServiceProvider for an IFilesService; keep the spelling the same in all three places when
   * editing.
   */
  private final Provider<IFilesService> fileServiceProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  private final Provider<IBatchService> batchServiceProvider;

  /**
   * Only stores the providers. No service is resolved here, so a dependency that fails to build
   * shows up on the first get and not when the factory is made.
   */
  public VehicleReportViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IFilesService> fileServiceProvider, Provider<IDealsService> dealsServiceProvider,
      Provider<IBatchService> batchServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.gloveBoxServiceProvider = gloveBoxServiceProvider;
    this.gloveBoxRepositoryProvider = gloveBoxRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.dealsServiceProvider = dealsServiceProvider;
    this.batchServiceProvider = batchServiceProvider;
  }

  @Override
  public VehicleReportViewModel get() {
    // Calls the fourteen providers left to right; an exception from any of them stops the call
    // before the constructor runs, and the later providers are never called. The class keeps no
    // result, so each get repeats all fourteen lookups and returns whatever the bindings' scopes
    // yield.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), maintenanceBookRepositoryProvider.get(), maintenanceBookServiceProvider.get(), contractsRepositoryProvider.get(), messageServiceProvider.get(), settingsServiceProvider.get(), gloveBoxServiceProvider.get(), gloveBoxRepositoryProvider.get(), fileServiceProvider.get(), dealsServiceProvider.get(), batchServiceProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same fourteen providers in the same order.
   */
  public static VehicleReportViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IFilesService> fileServiceProvider, Provider<IDealsService> dealsServiceProvider,
      Provider<IBatchService> batchServiceProvider) {
    return new VehicleReportViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, maintenanceBookRepositoryProvider, maintenanceBookServiceProvider, contractsRepositoryProvider, messageServiceProvider, settingsServiceProvider, gloveBoxServiceProvider, gloveBoxRepositoryProvider, fileServiceProvider, dealsServiceProvider, batchServiceProvider);
  }

  /**
   * Arguments are positional and several share the repository or service shape, so swapping two of
   * the same type would still compile but wire the wrong object. The order must follow
   * VehicleReportViewModel's constructor: session, navigation, tag, popup, maintenance book
   * repository and service, contracts, message, settings, glove box service and repository, files,
   * deals, batch.
   */
  public static VehicleReportViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService,
      IMaintenanceBookRepository maintenanceBookRepository,
      IMaintenanceBookService maintenanceBookService, IContractsRepository contractsRepository,
      MessageService messageService, ISettingsService settingsService,
      IGloveBoxService gloveBoxService, IGloveBoxRepository gloveBoxRepository,
      IFilesService fileService, IDealsService dealsService, IBatchService batchService) {
    return new VehicleReportViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookRepository, maintenanceBookService, contractsRepository, messageService, settingsService, gloveBoxService, gloveBoxRepository, fileService, dealsService, batchService);
  }
}
