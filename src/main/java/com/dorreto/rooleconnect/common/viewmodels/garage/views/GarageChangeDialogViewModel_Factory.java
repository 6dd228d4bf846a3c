/*
 * Builds GarageChangeDialogViewModel instances for Dagger from three providers: navigation popup,
 * tag and navigation services. get resolves all three and passes them to newInstance in the
 * constructor's order. create only stores the providers, deferring any service construction until
 * get is called.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageChangeDialogViewModel_Factory implements Factory<GarageChangeDialogViewModel> {
  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * Holds the providers unresolved, so creating the factory has no side effect on the services.
   */
  public GarageChangeDialogViewModel_Factory(
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationService> navigationServiceProvider) {
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public GarageChangeDialogViewModel get() {
    // Queries the three providers once each, popup first and navigation last, matching the
    // constructor's parameter order, and always yields a new view model.
    return newInstance(navigationPopupServiceProvider.get(), tagServiceProvider.get(), navigationServiceProvider.get());
  }

  public static GarageChangeDialogViewModel_Factory create(
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationService> navigationServiceProvider) {
    return new GarageChangeDialogViewModel_Factory(navigationPopupServiceProvider, tagServiceProvider, navigationServiceProvider);
  }

  /**
   * Gives direct construction to callers that already hold the services, with no checks beyond
   * those in the constructor.
   */
  public static GarageChangeDialogViewModel newInstance(
      INavigationPopupService navigationPopupService, ITagService tagService,
      INavigationService navigationService) {
    return new GarageChangeDialogViewModel(navigationPopupService, tagService, navigationService);
  }
}
