/*
 * Builds OperationDeclarationViewModel from fifteen dependency providers. The constructor or
 * create stores the providers without resolving them. get resolves every provider once per call,
 * in constructor order, and hands the values to newInstance, which calls the view model
 * constructor directly. Two of the providers share the type IFilesService, so matching them to
 * parameters relies on position rather than type. Nothing is cached, so every get returns a new
 * view model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationDeclarationViewModel_Factory implements Factory<OperationDeclarationViewModel> {
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  /**
   * First of two IFilesService providers, feeding the fifth constructor parameter, while
   * filesServiceProvider feeds the twelfth. Because both have the same type, swapping them in the
   * constructor, create, get or newInstance lists still compiles but hands each dependency to the
   * other parameter.
   */
  private final Provider<IFilesService> fileServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  /**
   * Typed with the concrete MessageService class rather than an interface, so whatever supplies it
   * must produce that class or a subclass.
   */
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IMenuService> menuServiceProvider;

  private final Provider<IFirebaseStorageService> firebaseStorageServiceProvider;

  /**
   * Second IFilesService provider; see fileServiceProvider for why its position in every list must
   * be kept.
   */
  private final Provider<IFilesService> filesServiceProvider;

  private final Provider<IGloveBoxService> gloveBoxServiceProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  /**
   * Supplies the IDealsService value that goes into the fifteenth and final constructor parameter,
   * dealsRepository.
   */
  private final Provider<IDealsService> dealsRepositoryProvider;

  /**
   * Keeps every provider as given and checks none for null, so a null provider only shows up as a
   * NullPointerException when get calls it.
   */
  public OperationDeclarationViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMenuService> menuServiceProvider,
      Provider<IFirebaseStorageService> firebaseStorageServiceProvider,
      Provider<IFilesService> filesServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IDealsService> dealsRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.menuServiceProvider = menuServiceProvider;
    this.firebaseStorageServiceProvider = firebaseStorageServiceProvider;
    this.filesServiceProvider = filesServiceProvider;
    this.gloveBoxServiceProvider = gloveBoxServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.dealsRepositoryProvider = dealsRepositoryProvider;
  }

  @Override
  public OperationDeclarationViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // session service to deals service. If one throws, the ones after it are not asked and no view
    // model is created. The two file-service providers are resolved separately and may yield the
    // same object or different ones, depending on how each is bound.
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), fileServiceProvider.get(), contractsRepositoryProvider.get(), maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), messageServiceProvider.get(), menuServiceProvider.get(), firebaseStorageServiceProvider.get(), filesServiceProvider.get(), gloveBoxServiceProvider.get(), settingsServiceProvider.get(), dealsRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor in a static form, so callers can build the factory without
   * naming the constructor; it resolves no provider.
   */
  public static OperationDeclarationViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IMenuService> menuServiceProvider,
      Provider<IFirebaseStorageService> firebaseStorageServiceProvider,
      Provider<IFilesService> filesServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IDealsService> dealsRepositoryProvider) {
    return new OperationDeclarationViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider, fileServiceProvider, contractsRepositoryProvider, maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, messageServiceProvider, menuServiceProvider, firebaseStorageServiceProvider, filesServiceProvider, gloveBoxServiceProvider, settingsServiceProvider, dealsRepositoryProvider);
  }

  /**
   * Skips the providers and forwards fifteen ready values to the constructor in the same order.
   * Callers must place the two IFilesService values in the fileService and filesService slots
   * themselves, since the types cannot tell them apart.
   */
  public static OperationDeclarationViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, IFilesService fileService,
      IContractsRepository contractsRepository, IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository, MessageService messageService,
      IMenuService menuService, IFirebaseStorageService firebaseStorageService,
      IFilesService filesService, IGloveBoxService gloveBoxService, ISettingsService settingsService,
      IDealsService dealsRepository) {
    return new OperationDeclarationViewModel(sessionService, navigationService, tagService, navigationPopupService, fileService, contractsRepository, maintenanceBookService, maintenanceBookRepository, messageService, menuService, firebaseStorageService, filesService, gloveBoxService, settingsService, dealsRepository);
  }
}
