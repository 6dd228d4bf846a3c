/*
 * Builds VehicleViewModel from thirteen providers held in final fields. get asks each provider for
 * an instance, in field order, and passes the results to newInstance, which calls the view model
 * constructor. create is a static route to the same constructor. Nothing is cached, so each get
 * call yields a new view model, while sharing of the dependencies depends on their own binding
 * scopes.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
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

public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  /**
   * Holds an ISettingsService provider; its value is passed as the fifth constructor argument.
   */
  private final Provider<ISettingsService> settingsRepositoryProvider;

  /**
   * This is an IDealsService despite the repository name. Do not confuse it with an
   * IDealRepository binding when reordering.
   */
  private final Provider<IDealsService> dealsRepositoryProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  /**
   * Here the maintenance book service comes after the contracts repository, which differs from
   * VehicleInformationsViewModel_Factory, so parameter lists cannot be copied between the two
   * factories without reordering.
   */
  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IGloveBoxRepository> gloveBoxRepositoryProvider;

  private final Provider<IGloveBoxService> gloveBoxServiceProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IAppLinkService> appLinkServiceProvider;

  /**
   * Stores the providers without null checks. A null provider surfaces as a NullPointerException
   * only when get calls it.
   */
  public VehicleViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ISettingsService> settingsRepositoryProvider,
      Provider<IDealsService> dealsRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IAppLinkService> appLinkServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.gloveBoxRepositoryProvider = gloveBoxRepositoryProvider;
    this.gloveBoxServiceProvider = gloveBoxServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.appLinkServiceProvider = appLinkServiceProvider;
  }

  @Override
  public VehicleViewModel get() {
    // Providers are called left to right. If, for example, gloveBoxRepositoryProvider throws, the
    // nine providers before it have already run, the last three never run, and no view model is
    // built. The positional order here must match newInstance and the VehicleViewModel
    // constructor. A change to that constructor's parameters needs matching edits in the fields,
    // the constructor, get, create and newInstance.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), settingsRepositoryProvider.get(), dealsRepositoryProvider.get(), contractsRepositoryProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), gloveBoxRepositoryProvider.get(), gloveBoxServiceProvider.get(), messageServiceProvider.get(), appLinkServiceProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching or validation, exactly as calling the
   * constructor would.
   */
  public static VehicleViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ISettingsService> settingsRepositoryProvider,
      Provider<IDealsService> dealsRepositoryProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IAppLinkService> appLinkServiceProvider) {
    return new VehicleViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, settingsRepositoryProvider, dealsRepositoryProvider, contractsRepositoryProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, gloveBoxRepositoryProvider, gloveBoxServiceProvider, messageServiceProvider, appLinkServiceProvider);
  }

  /**
   * Constructs the view model from instances already resolved, so get and callers holding the
   * dependencies share one construction path.
   */
  public static VehicleViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, ISettingsService settingsRepository,
      IDealsService dealsRepository, IContractsRepository contractsRepository,
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository,
      IGloveBoxRepository gloveBoxRepository, IGloveBoxService gloveBoxService,
      MessageService messageService, IAppLinkService appLinkService) {
    // Arguments go through unchanged and in declaration order; any checks on them are left to the
    // VehicleViewModel constructor.
    return new VehicleViewModel(sessionService, navigationService, tagService, navigationPopupService, settingsRepository, dealsRepository, contractsRepository, maintenanceBookService, maintenanceBookRepository, gloveBoxRepository, gloveBoxService, messageService, appLinkService);
  }
}
