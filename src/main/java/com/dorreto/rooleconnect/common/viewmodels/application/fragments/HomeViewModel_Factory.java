/*
 * Creates HomeViewModel objects from twenty-six dependencies, each supplied through a javax.inject
 * Provider. The static create method stores the providers in a new factory without resolving any
 * of them. Each later get call asks every provider for a value and hands the results to
 * newInstance, which calls the HomeViewModel constructor. newInstance can also be called directly
 * with values that are already resolved. All three parameter lists and the constructor call share
 * one fixed argument order, and that order must stay in step with the HomeViewModel constructor.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IChallengesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IRetrospectiveService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the injection framework can request a HomeViewModel through get.
 * The class keeps no state besides the final provider references, so one instance can serve
 * repeated requests.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are held instead of their values, so nothing is resolved until get runs. There is
   * one field per constructor parameter, declared in the same order.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<IContractsService> contractsServiceProvider;

  /**
   * Kept apart from contractsServiceProvider, so the contracts service and the contracts
   * repository are resolved independently, as the second and third arguments.
   */
  private final Provider<IContractsRepository> contractsRepositoryProvider;

  private final Provider<IChallengesService> challengesServiceProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  /**
   * The binding Dagger supplies here is chosen by the type IDealRepository, not by the field's
   * name.
   */
  private final Provider<IDealRepository> dealsRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IBeaconService> beaconServiceProvider;

  /**
   * Unlike its neighbours, this provider is typed by the concrete MessageService class, so the
   * graph needs a binding for that class itself instead of for an interface.
   */
  private final Provider<MessageService> messageServiceProvider;

  /**
   * IPairingBeaconService is a separate type from the IBeaconService above. The beacon service
   * goes in as the ninth argument and this one as the eleventh.
   */
  private final Provider<IPairingBeaconService> pairingBeaconServiceProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  /**
   * The settings service and the settings repository come from separate providers, as the twelfth
   * and thirteenth arguments, so each can be bound on its own.
   */
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IAppLinkService> appLinkServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<ITripRepository> tripRepositoryProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IChatSupportService> chatSupportServiceProvider;

  private final Provider<IMenuService> menuServiceProvider;

  private final Provider<ISharedPrefsService> sharedPrefServiceProvider;

  private final Provider<IRetrospectiveService> retrospectiveServiceProvider;

  private final Provider<IGloveBoxRepository> gloveBoxRepositoryProvider;

  private final Provider<IFilesService> fileServiceProvider;

  /**
   * IChallengeRepository is a different type from the IChallengesService held in
   * challengesServiceProvider. The two sit at positions four and twenty-six in every argument
   * list.
   */
  private final Provider<IChallengeRepository> challengeRepositoryProvider;

  /**
   * Only assigns the providers and calls none of them, so building the factory does not need any
   * dependency to be buildable yet. create gives the same result through a static call.
   */
  public HomeViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<IContractsService> contractsServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IChallengesService> challengesServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IBeaconService> beaconServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IPairingBeaconService> pairingBeaconServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IAppLinkService> appLinkServiceProvider, Provider<ITagService> tagServiceProvider,
      Provider<ITripRepository> tripRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IChatSupportService> chatSupportServiceProvider,
      Provider<IMenuService> menuServiceProvider,
      Provider<ISharedPrefsService> sharedPrefServiceProvider,
      Provider<IRetrospectiveService> retrospectiveServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<IChallengeRepository> challengeRepositoryProvider) {
    // No null check is made. A null provider is stored as is and only surfaces as a
    // NullPointerException when get dereferences it.
    this.sessionServiceProvider = sessionServiceProvider;
    this.contractsServiceProvider = contractsServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.challengesServiceProvider = challengesServiceProvider;
    this.dealsServiceProvider = dealsServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.beaconServiceProvider = beaconServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.pairingBeaconServiceProvider = pairingBeaconServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.appLinkServiceProvider = appLinkServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.chatSupportServiceProvider = chatSupportServiceProvider;
    this.menuServiceProvider = menuServiceProvider;
    this.sharedPrefServiceProvider = sharedPrefServiceProvider;
    this.retrospectiveServiceProvider = retrospectiveServiceProvider;
    this.gloveBoxRepositoryProvider = gloveBoxRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  /**
   * Each call queries all twenty-six providers again. Whether two HomeViewModel instances share a
   * dependency therefore depends on how that provider is scoped in the graph, not on this factory.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. For
    // example, if the eighth one, navigationPopupServiceProvider, throws, the first seven values
    // have already been fetched, the remaining eighteen are never asked, and no HomeViewModel is
    // built.
    return newInstance(sessionServiceProvider.get(), contractsServiceProvider.get(), contractsRepositoryProvider.get(), challengesServiceProvider.get(), dealsServiceProvider.get(), dealsRepositoryProvider.get(), navigationServiceProvider.get(), navigationPopupServiceProvider.get(), beaconServiceProvider.get(), messageServiceProvider.get(), pairingBeaconServiceProvider.get(), settingsServiceProvider.get(), settingsRepositoryProvider.get(), notificationServiceProvider.get(), appLinkServiceProvider.get(), tagServiceProvider.get(), tripRepositoryProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), chatSupportServiceProvider.get(), menuServiceProvider.get(), sharedPrefServiceProvider.get(), retrospectiveServiceProvider.get(), gloveBoxRepositoryProvider.get(), fileServiceProvider.get(), challengeRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. It takes the providers in exactly the
   * same order and passes them through unchanged.
   */
  public static HomeViewModel_Factory create(Provider<ISessionService> sessionServiceProvider,
      Provider<IContractsService> contractsServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IChallengesService> challengesServiceProvider,
      Provider<IDealsService> dealsServiceProvider,
      Provider<IDealRepository> dealsRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IBeaconService> beaconServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IPairingBeaconService> pairingBeaconServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IAppLinkService> appLinkServiceProvider, Provider<ITagService> tagServiceProvider,
      Provider<ITripRepository> tripRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IChatSupportService> chatSupportServiceProvider,
      Provider<IMenuService> menuServiceProvider,
      Provider<ISharedPrefsService> sharedPrefServiceProvider,
      Provider<IRetrospectiveService> retrospectiveServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<IChallengeRepository> challengeRepositoryProvider) {
    // Every provider here has a distinct type, so the compiler catches any reordering that puts a
    // provider in the wrong slot, before anything runs.
    return new HomeViewModel_Factory(sessionServiceProvider, contractsServiceProvider, contractsRepositoryProvider, challengesServiceProvider, dealsServiceProvider, dealsRepositoryProvider, navigationServiceProvider, navigationPopupServiceProvider, beaconServiceProvider, messageServiceProvider, pairingBeaconServiceProvider, settingsServiceProvider, settingsRepositoryProvider, notificationServiceProvider, appLinkServiceProvider, tagServiceProvider, tripRepositoryProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, chatSupportServiceProvider, menuServiceProvider, sharedPrefServiceProvider, retrospectiveServiceProvider, gloveBoxRepositoryProvider, fileServiceProvider, challengeRepositoryProvider);
  }

  /**
   * Builds a HomeViewModel from values that are already resolved, without touching any provider.
   * get routes through here, so direct callers and injected callers construct the object the same
   * way.
   */
  public static HomeViewModel newInstance(ISessionService sessionService,
      IContractsService contractsService, IContractsRepository contractsRepository,
      IChallengesService challengesService, IDealsService dealsService,
      IDealRepository dealsRepository, INavigationService navigationService,
      INavigationPopupService navigationPopupService, IBeaconService beaconService,
      MessageService messageService, IPairingBeaconService pairingBeaconService,
      ISettingsService settingsService, ISettingsRepository settingsRepository,
      INotificationService notificationService, IAppLinkService appLinkService,
      ITagService tagService, ITripRepository tripRepository,
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository,
      IChatSupportService chatSupportService, IMenuService menuService,
      ISharedPrefsService sharedPrefService, IRetrospectiveService retrospectiveService,
      IGloveBoxRepository gloveBoxRepository, IFilesService fileService,
      IChallengeRepository challengeRepository) {
    // Values, including any null, are forwarded unchanged in parameter order. This method performs
    // no checks of its own.
    return new HomeViewModel(sessionService, contractsService, contractsRepository, challengesService, dealsService, dealsRepository, navigationService, navigationPopupService, beaconService, messageService, pairingBeaconService, settingsService, settingsRepository, notificationService, appLinkService, tagService, tripRepository, maintenanceBookService, maintenanceBookRepository, chatSupportService, menuService, sharedPrefService, retrospectiveService, gloveBoxRepository, fileService, challengeRepository);
  }
}
