/*
 * Builds ChooseOperationDeclarationViewModel from three providers. The constructor or create
 * stores them, and each get call resolves every provider once and forwards the values to
 * newInstance, which calls the constructor. The factory keeps no other state, so repeated get
 * calls each return a new view model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseOperationDeclarationViewModel_Factory implements Factory<ChooseOperationDeclarationViewModel> {
  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  public ChooseOperationDeclarationViewModel_Factory(
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider) {
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.maintenanceBookRepositoryProvider = maintenanceBookRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public ChooseOperationDeclarationViewModel get() {
    // The providers are resolved left to right: maintenance-book service, repository, then
    // navigation. An exception from any of them aborts the build before the constructor runs.
    return newInstance(maintenanceBookServiceProvider.get(), maintenanceBookRepositoryProvider.get(), navigationServiceProvider.get());
  }

  public static ChooseOperationDeclarationViewModel_Factory create(
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<IMaintenanceBookRepository> maintenanceBookRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider) {
    return new ChooseOperationDeclarationViewModel_Factory(maintenanceBookServiceProvider, maintenanceBookRepositoryProvider, navigationServiceProvider);
  }

  /**
   * Direct path for callers that already hold the dependencies; it passes the arguments through
   * unchanged, so their order must match the constructor's.
   */
  public static ChooseOperationDeclarationViewModel newInstance(
      IMaintenanceBookService maintenanceBookService,
      IMaintenanceBookRepository maintenanceBookRepository,
      INavigationService navigationService) {
    return new ChooseOperationDeclarationViewModel(maintenanceBookService, maintenanceBookRepository, navigationService);
  }
}
