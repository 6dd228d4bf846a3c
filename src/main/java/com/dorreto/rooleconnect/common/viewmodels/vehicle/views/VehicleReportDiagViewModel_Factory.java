/*
 * Builds a VehicleReportDiagViewModel for Dagger from eight dependencies. They cover navigation
 * and popups, tags, the session, files, messages, and the glove box service and repository. The
 * constructor, or create, stores one Provider for each. get resolves all eight and passes them to
 * newInstance, which calls the view model's constructor. The parameter order here starts with the
 * navigation service, not the session service as in the sibling factories. Any change to the view
 * model's constructor must be matched in all three argument lists. Each get returns a new view
 * model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.services.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleReportDiagViewModel_Factory implements Factory<VehicleReportDiagViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<IFilesService> fileServiceProvider;

  /**
   * MessageService is requested as a concrete class, not an interface, so its binding must provide
   * that exact type.
   */
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IGloveBoxService> gloveBoxServiceProvider;

  private final Provider<IGloveBoxRepository> gloveBoxRepositoryProvider;

  /**
   * Stores the eight providers unchanged. Nothing is resolved until get.
   */
  public VehicleReportDiagViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ITagService> tagServiceProvider, Provider<ISessionService> sessionServiceProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.gloveBoxServiceProvider = gloveBoxServiceProvider;
    this.gloveBoxRepositoryProvider = gloveBoxRepositoryProvider;
  }

  @Override
  public VehicleReportDiagViewModel get() {
    return newInstance(navigationServiceProvider.get(), navigationPopupServiceProvider.get(), tagServiceProvider.get(), sessionServiceProvider.get(), fileServiceProvider.get(), messageServiceProvider.get(), gloveBoxServiceProvider.get(), gloveBoxRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. It returns a new factory
   * each time.
   */
  public static VehicleReportDiagViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<ISessionService> sessionServiceProvider,
      Provider<IFilesService> fileServiceProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<IGloveBoxService> gloveBoxServiceProvider,
      Provider<IGloveBoxRepository> gloveBoxRepositoryProvider) {
    return new VehicleReportDiagViewModel_Factory(navigationServiceProvider, navigationPopupServiceProvider, tagServiceProvider, sessionServiceProvider, fileServiceProvider, messageServiceProvider, gloveBoxServiceProvider, gloveBoxRepositoryProvider);
  }

  /**
   * Creates the view model from dependencies that are already resolved, bypassing the providers.
   * get delegates here, so the constructor call exists only once.
   */
  public static VehicleReportDiagViewModel newInstance(INavigationService navigationService,
      INavigationPopupService navigationPopupService, ITagService tagService,
      ISessionService sessionService, IFilesService fileService,
      MessageService messageService, IGloveBoxService gloveBoxService,
      IGloveBoxRepository gloveBoxRepository) {
    return new VehicleReportDiagViewModel(navigationService, navigationPopupService, tagService, sessionService, fileService, messageService, gloveBoxService, gloveBoxRepository);
  }
}
