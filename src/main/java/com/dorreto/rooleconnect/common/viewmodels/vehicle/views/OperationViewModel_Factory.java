/*
 * Builds OperationViewModel instances from twelve providers of navigation, menu, file, glove box,
 * maintenance book, deals, session and message dependencies. Construction only stores the
 * providers. Each get call resolves all twelve and passes them in a fixed order to newInstance,
 * which calls the view model constructor. newInstance can also be used directly with ready values,
 * which bypasses the providers entirely.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationViewModel_Factory implements Factory<OperationViewModel> {
  /**
   * Each field keeps a provider rather than a value, so resolution waits until get runs. Whether
   * two view models share a service depends only on what the provider returns.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<IMenuService> menuServiceProvider;

  private final Provider<IFilesService> fileServiceProvider;

  private final Provider<IGloveBoxRepository> gloveBoxRepositoryProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<IGloveBoxService> gloveBoxServiceProvider;

  /**
   * Typed as IDealsService; it is resolved tenth in get and fills the tenth constructor argument.
   */
  private final Provider<IDealsService> dealsRepositoryProvider;

  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Only assigns the twelve providers and calls none of them, so a dependency that is not yet
   * ready causes no trouble until get runs.
   */
  public OperationViewModel_Factory(Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ITagService> tagServiceProvider, Provider<IMenuService> menuServiceProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IDealsService> dealsRepositoryProvider,
      Provider<ISessionService> sessionServiceProvider,
      Provider<MessageService> messageServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.menuServiceProvider = menuServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.gloveBoxRepositoryProvider = gloveBoxRepositoryProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.gloveBoxServiceProvider = gloveBoxServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public OperationViewModel get() {
    // Resolves providers in field order, navigationService first and messageService last. If one
    // of them throws, no view model is built, and the providers already called are not undone.
    return newInstance(navigationServiceProvider.get(), navigationPopupServiceProvider.get(), tagServiceProvider.get(), menuServiceProvider.get(), fileServiceProvider.get(), gloveBoxRepositoryProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), gloveBoxServiceProvider.get(), dealsRepositoryProvider.get(), sessionServiceProvider.get(), messageServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twelve providers in the same order.
   */
  public static OperationViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ITagService> tagServiceProvider, Provider<IMenuService> menuServiceProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IDealsService> dealsRepositoryProvider,
      Provider<ISessionService> sessionServiceProvider,
      Provider<MessageService> messageServiceProvider) {
    return new OperationViewModel_Factory(navigationServiceProvider, navigationPopupServiceProvider, tagServiceProvider, menuServiceProvider, fileServiceProvider, gloveBoxRepositoryProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, gloveBoxServiceProvider, dealsRepositoryProvider, sessionServiceProvider, messageServiceProvider);
  }

  /**
   * Hands the arguments to the constructor by position: fileService sits fifth, between
   * menuService and gloveBoxRepository, and dealsRepository sits tenth. Reordering parameters here
   * or in the constructor must therefore be done in both places.
   */
  public static OperationViewModel newInstance(INavigationService navigationService,
      INavigationPopupService navigationPopupService, ITagService tagService,
      IMenuService menuService, IFilesService fileService, IGloveBoxRepository gloveBoxRepository,
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository, IGloveBoxService gloveBoxService,
      IDealsService dealsRepository, ISessionService sessionService,
      MessageService messageService) {
    return new OperationViewModel(navigationService, navigationPopupService, tagService, menuService, fileService, gloveBoxRepository, maintenanceBookService, maintenanceBookRepository, gloveBoxService, dealsRepository, sessionService, messageService);
  }
}
