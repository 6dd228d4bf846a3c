/*
 * Builds FeaturesTourService objects for Dagger: the stored Provider supplies an
 * INavigationService, and newInstance passes it to the constructor.
 */
package com.dorreto.rooleconnect.common.services.helpers;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesTourService_Factory implements Factory<FeaturesTourService> {
  private final Provider<INavigationService> navigationServiceProvider;

  public FeaturesTourService_Factory(Provider<INavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public FeaturesTourService get() {
    // Each call asks the provider again and builds a new service, so whether the navigation
    // service is reused depends only on how that provider is scoped.
    return newInstance(navigationServiceProvider.get());
  }

  public static FeaturesTourService_Factory create(
      Provider<INavigationService> navigationServiceProvider) {
    return new FeaturesTourService_Factory(navigationServiceProvider);
  }

  public static FeaturesTourService newInstance(INavigationService navigationService) {
    return new FeaturesTourService(navigationService);
  }
}
